/*
 * Helpers that turn picked images into local files and shrink them under a byte limit.
 * getTmpImageFileFromUri copies content behind a Uri into a temp file. compressImageFile decodes
 * an oversized file, optionally scales its longest side down, and turns it upright from its EXIF
 * orientation. It then re-encodes it as JPEG into the output or back over the source. Files
 * already within the limit are only copied when a separate output is given.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File

fun getTmpImageFileFromUri(
    context: Context,
    uri: Uri,
    fileSuffix: String = ".jpeg",
    filePrefix: String = "image_"
): File {
    val file = File.createTempFile(filePrefix, fileSuffix)
    // The temp file is deleted only when the JVM exits normally, so callers that keep it longer
    // must copy it.
    file.deleteOnExit()
    // If the resolver returns no stream, the empty temp file is still returned.
    context.contentResolver.openInputStream(uri)?.use { inputStream ->
        file.outputStream().use { outStream ->
            inputStream.copyTo(outStream)
        }
    }
    return file
}

fun compressImageFile(
    source: File,
    maxFileSize: Long,
    maxSideSize: Int? = null,
    output: File? = null
): File {
    // A file exactly maxFileSize long counts as fitting and is not re-encoded.
    if (source.length() > maxFileSize) {
        var bitmap = BitmapFactory.decodeFile(source.path)
        maxSideSize?.let { bitmap = bitmap.reduceBitmapSizeIfNeeded(it) }
        // Orientation is read from the source's EXIF data and applied after scaling, so it rotates
        // the smaller bitmap.
        bitmap = bitmap.applyExifTransformation(ExifInterface(source.path))

        (output ?: source).outputStream().use { outputStream ->
            ByteArrayOutputStream().use { baos ->
                // Lower JPEG quality step by step until the result fits into maxFileSize
                var quality = 100
                // Tries quality 100, 95, …, 0, which is 21 attempts; after the quality-0 attempt
                // quality becomes -5 and the loop stops, so that last result is written even if
                // still over the limit.
                do {
                    // Clearing the buffer makes each attempt replace the previous one instead of
                    // appending.
                    baos.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                    quality -= 5
                } while (baos.size() > maxFileSize && quality >= 0)
                baos.writeTo(outputStream)
            }
        }
    } else if (output != null && output != source) {
        source.copyTo(output, overwrite = true)
    }
    // Callers get the file that now holds the image.
    return output ?: source
}

private fun Bitmap.reduceBitmapSizeIfNeeded(maxSideSize: Int): Bitmap {
    // Compares the longest side to the limit; 3000x1000 with limit 1500 gives 3000 > 1500, ratio
    // 0.5, result 1500x500.
    return if (maxOf(width, height) > maxSideSize) {
        val ratio = maxSideSize.toDouble() / maxOf(width, height)
        Bitmap.createScaledBitmap(
            this,
            (width * ratio).toInt(),
            (height * ratio).toInt(),
            true
        )
    } else {
        // No copy is made when the bitmap already fits.
        this
    }
}

private fun Bitmap.applyExifTransformation(exifInterface: ExifInterface): Bitmap {
    val matrix = Matrix()
    // Missing or unknown orientation defaults to normal, which reaches the else branch.
    when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        // Rotating by -90 degrees equals the 270-degree clockwise turn EXIF asks for.
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.postRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.postRotate(-90f)
            matrix.postScale(-1f, 1f)
        }
        else -> {
            // Returning here leaves the bitmap unrecycled, since no new one was made.
            return this
        }
    }

    val rotatedBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // The receiver is recycled, so callers must use only the returned bitmap afterwards.
    recycle()
    return rotatedBitmap
}
