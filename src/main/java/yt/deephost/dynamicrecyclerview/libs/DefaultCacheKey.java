/*
 * An empty final implementation of Marker, carrying no state or behaviour.
 */
package yt.deephost.dynamicrecyclerview.libs;

public final class DefaultCacheKey implements Marker {
}
