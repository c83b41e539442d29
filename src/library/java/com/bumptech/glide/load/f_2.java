/*
 * Declares a boolean check on a source with options, and a method that produces a j_2<Z> from that
 * source at a given width and height.
 */
package com.bumptech.glide.load;

import j3.j_2;

import java.io.IOException;

public interface f_2<T, Z>
{
	boolean a(T source, h3.e_2 options) throws IOException;

	j_2<Z> b(T source, int width, int height, h3.e_2 options) throws IOException;
}
