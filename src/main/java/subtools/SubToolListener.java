/*
 * Turns a chosen effect into a preview. The item's FilterType is built into a filter with
 * Filters.create, and a FilterEditor applies it to the host's source bitmap; the result becomes
 * the host's preview. Because the source is read on every call, effects never stack on an earlier
 * preview.
 */
package subtools;

import filters.FilterEditor;
import filters.Filters;

/** Previews a tapped effect: applies it to the host's source picture and shows the result. */
public class SubToolListener {
    public final EditorHost host;
    public final FilterEditor filterEditor;

    public SubToolListener(EditorHost host) {
        this.host = host;
        this.filterEditor = new FilterEditor(host.getContext());
    }

    public void onSubToolSelected(SubToolCatalog.Item item) {
        host.setPreviewBitmap(filterEditor.applyFilter(host.getSourceBitmap(), Filters.create(item.type)));
    }
}
