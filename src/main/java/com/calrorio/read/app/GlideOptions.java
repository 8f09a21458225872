package com.calrorio.read.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated request options (annotation-processor form, written by hand).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
