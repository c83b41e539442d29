package app.diet.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadHelper {
    public static MultipartBody.Part createImagePart(
            Context context,
            String partName,
            Bitmap bitmap
    ) {
        // Begin: Save Image Locally
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The name has one-second resolution. A second call with the same partName in that second
        // overwrites the file. Only a failed write deletes it.
        File file = new File(context.getFilesDir(), timeStamp + "_" + partName + ".jpeg");
        try (OutputStream os = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                throw new IOException("Could not write image file");
            }
            os.flush();
        } catch (Exception ignored) {
            // No file is left to send, so the upload fails with an error instead of a broken image.
            file.delete();
        }
        // End

        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // partName is the form field name, and the generated file name is sent as the filename.
        return MultipartBody.Part.createFormData(partName, file.getName(), fileRequestBody);
    }
}
