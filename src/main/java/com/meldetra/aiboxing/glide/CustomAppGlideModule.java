/*
 * Subclasses AppGlideModule without overriding anything, so it adds no options or components
 * beyond Glide's defaults.
 */
package com.meldetra.aiboxing.glide;

import com.bumptech.glide.module.AppGlideModule;

public final class CustomAppGlideModule extends AppGlideModule {
}
