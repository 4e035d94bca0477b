/*
 * Glide request-options factory that hands out a new default RequestOptions object on every build
 * call.
 */
package yt.deephost.dynamicrecyclerview.libs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class DefaultRequestOptionsFactory implements Glide.RequestOptionsFactory {
    @Override
    public final RequestOptions build() {
        return new RequestOptions();
    }
}
