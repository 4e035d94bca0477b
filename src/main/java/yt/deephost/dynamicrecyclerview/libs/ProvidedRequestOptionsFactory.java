/*
 * Glide request-options factory that returns the options given at construction, or fresh defaults
 * when those were null.
 */
package yt.deephost.dynamicrecyclerview.libs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ProvidedRequestOptionsFactory implements Glide.RequestOptionsFactory {
    private RequestOptions options;

    public ProvidedRequestOptionsFactory(RequestOptions options) {
        this.options = options;
    }

    @Override
    public final RequestOptions build() {
        RequestOptions options = this.options;
        // A null field yields a new default object on each call, never a shared one.
        return options != null ? options : new RequestOptions();
    }
}
