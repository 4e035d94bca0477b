package yt.deephost.dynamicrecyclerview.libs;

import java.util.Set;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base class for an application Glide module that reports which module classes are excluded.
 */
public abstract class BaseGlideModule extends AppGlideModule {
    /**
     * Package-private, so only classes in this package can subclass it directly.
     */
    BaseGlideModule() {}

    /**
     * Returns the set of excluded module classes.
     */
    public abstract Set getExcludedModules();
}
