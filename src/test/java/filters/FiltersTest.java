/*
 * Checks that Filters.create throws IllegalArgumentException for FilterType.I_AMARO.
 */
package filters;

import org.junit.Test;

public class FiltersTest {

    @Test(expected = IllegalArgumentException.class)
    public void createRefusesATypeWithoutPixelFilter() {
        Filters.create(Filters.FilterType.I_AMARO);
    }
}
