/*
 * Asks each parser in list order for an image's orientation or type and returns the first answer
 * that is not -1 or UNKNOWN. A stream without mark support is first wrapped in f_2. Both methods
 * mark the stream before the loop and reset it after each parser, so every parser that runs reads
 * from the same start.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class d_2
{
	public static int a(List<ImageHeaderParser> parsers, InputStream is, k3.b_2 byteArrayPool) throws IOException
	{
		if (is == null)
		{
			return -1;
		}
		if (!is.markSupported())
		{
			is = new com.bumptech.glide.load.resource.bitmap.f_2(is, byteArrayPool);
		}
		is.mark(5 * 1024 * 1024);
		for (ImageHeaderParser parser : parsers)
		{
			int orientation;
			try //NOPMD
			{
				orientation = parser.c(is, byteArrayPool); //NOPMD
			}
			finally
			{
				// Resetting in finally returns the stream to the mark even when a parser throws;
				// the exception still leaves the method.
				is.reset();
			}
			if (orientation != -1)
			{
				return orientation;
			}
		}
		return -1;
	}

	public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, k3.b_2 byteArrayPool)
			throws IOException
	{
		if (is == null)
		{
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		if (!is.markSupported())
		{
			is = new com.bumptech.glide.load.resource.bitmap.f_2(is, byteArrayPool);
		}
		// The read limit is 5 * 1024 * 1024 = 5,242,880 bytes, and reset() may fail if a parser
		// reads further than that.
		is.mark(5 * 1024 * 1024);
		for (ImageHeaderParser parser : parsers)
		{
			ImageHeaderParser.ImageType type;
			try //NOPMD
			{
				type = parser.b(is); //NOPMD
			}
			finally
			{
				is.reset();
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN)
			{
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}
}
