package com.privilin.library;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests keeps its default options in.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
