/*
 * Answers every call on stub ad proxies without running real ad code: it returns a default value,
 * the same proxy, or a new proxy of the return type driven by this same handler. While doing so it
 * fills the shared maps: which proxy produced which, which Ad belongs to which object, and,
 * through DynamicLoaderFallback, which AdListener belongs to a proxy. Calls that match the
 * impression, logging or error methods are passed to DynamicLoaderFallback.reportError.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

public final class AdProxyHandler implements InvocationHandler {
  /**
   * Maps a proxy, or the second argument of a show or hide call, to the Ad it was created for.
   */
  public final Map<Object, Ad> adsByProxy;
  /**
   * Maps a proxy returned by a targetMethods call back to the proxy that call was made on.
   */
  public final Map<Object, Object> proxyToTarget;
  /**
   * Each list is checked with DynamicLoaderFallback.equalsMethods against the invoked method.
   */
  public final List<Method> loadMethods, targetMethods, adMethods, loggingMethods, adListenerMethods, impressionMethods;
  public final Method showAdMethod, hideAdMethod, errorMethod;

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    // check that the return value is primitive
    if (method.getReturnType().isPrimitive()) {
      if (method.getReturnType().equals(void.class)) {
        for (Method adsListenerMethod : adListenerMethods) {
          if (DynamicLoaderFallback.equalsMethods(method, adsListenerMethod)) {
            // A matching listener setter must take an AdListener as its first argument, or this
            // cast throws ClassCastException.
            DynamicLoaderFallback.sApiProxyToAdListenersMap.put(proxy, (AdListener) args[0]);
            break;
          }
        }
        for (Method impressionMethod : impressionMethods) {
          if (DynamicLoaderFallback.equalsMethods(method, impressionMethod)) {
            // Scanning stops at the first match for which reportError returns true.
            if (DynamicLoaderFallback.reportError(proxy, adsByProxy)) {
              break;
            }
          }
        }
        for (Method loggingMethod : loggingMethods) {
          if (DynamicLoaderFallback.equalsMethods(method, loggingMethod)) {
            if (DynamicLoaderFallback.reportError(proxy, adsByProxy)) {
              break;
            }
          }
        }
        if (DynamicLoaderFallback.equalsMethods(method, errorMethod)) {
          // Reports for the proxy that produced this one, as recorded in proxyToTarget.
          DynamicLoaderFallback.reportError(proxyToTarget.get(proxy), adsByProxy);
        }
        return null;
      }
      // Reads the zero element of a one-element array, which gives the type's default. For
      // example, int yields Integer 0 and boolean yields false.
      return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
    }

    if (method.getReturnType().equals(String.class)) {
      return "";
    }

    Object retval;
    // A method returning the proxy's own first interface gets the same proxy back, so
    // builder-style chains stay on one object.
    if (method.getReturnType().equals(proxy.getClass().getInterfaces()[0])) {
      retval = proxy;
    } else {
      // Any other object type gets a fresh proxy sharing this handler, so calls on it are answered
      // the same way.
      retval = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
    }

    // if there is a method to load an ad make it listened
    for (Method loadMethod : loadMethods) {
      if (DynamicLoaderFallback.equalsMethods(method, loadMethod)) {
        // The listener is keyed by the proxy the load config came from, not by the config proxy
        // itself.
        DynamicLoaderFallback.sApiProxyToAdListenersMap.put(proxyToTarget.get(proxy), (AdListener) args[0]);
        break;
      }
    }
    for (Method targetMethod : targetMethods) {
      if (DynamicLoaderFallback.equalsMethods(method, targetMethod)) {
        // There is no break here, so a later match only puts the same pair again.
        proxyToTarget.put(retval, proxy);
      }
    }
    // check args have objects implementing ad and store the ad
    for (Method adMethod : adMethods) {
      if (DynamicLoaderFallback.equalsMethods(method, adMethod)) {
        for (Object arg : args) {
          if (arg instanceof Ad) {
            // If several arguments are Ads, the last one wins.
            adsByProxy.put(retval, (Ad) arg);
          }
        }
      }
    }
    if (DynamicLoaderFallback.equalsMethods(method, showAdMethod)) {
      // Expects the Ad at args[0] and the key object at args[1].
      adsByProxy.put(args[1], (Ad) args[0]);
    }
    if (DynamicLoaderFallback.equalsMethods(method, hideAdMethod)) {
      adsByProxy.put(args[1], (Ad) args[0]);
    }
    // return a proxied object
    return retval;
  }

  /**
   * Stores the given lists and maps as passed, so the caller shares these same map instances with
   * the handler.
   */
  public AdProxyHandler(List<Method> adListenerMethods,
                        List<Method> impressionMethods,
                        Map<Object, Ad> adsByProxy,
                        List<Method> loggingMethods,
                        Method errorMethod,
                        Map<Object, Object> proxyToTarget,
                        List<Method> loadMethods,
                        List<Method> targetMethods,
                        List<Method> adMethods,
                        Method showAdMethod,
                        Method hideAdMethod) {
    this.adListenerMethods = adListenerMethods;
    this.impressionMethods = impressionMethods;
    this.adsByProxy = adsByProxy;
    this.loggingMethods = loggingMethods;
    this.errorMethod = errorMethod;
    this.proxyToTarget = proxyToTarget;
    this.loadMethods = loadMethods;
    this.targetMethods = targetMethods;
    this.adMethods = adMethods;
    this.showAdMethod = showAdMethod;
    this.hideAdMethod = hideAdMethod;
  }
}
