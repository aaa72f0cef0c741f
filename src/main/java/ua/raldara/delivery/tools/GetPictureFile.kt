/*
 * Result contract that lets the user pick a camera photo, a gallery image or a PDF from one
 * chooser. createIntent stores the context and makes an empty temp file that the camera writes
 * into. parseResult uses that stored state to decide which source produced the result: a returned
 * URI wins over camera output, and an empty temp file means the camera wrote nothing.
 */
package ua.raldara.delivery.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import ua.raldara.delivery.core.extensions.checkFileToPdf

/**
 * parseResult reads the context and tmpFile set in createIntent. createIntent must run first for
 * the same instance, or parseResult returns null.
 */
class GetPictureFile(private val chooserString: Int) : ActivityResultContract<String, File?>() {

    private lateinit var context: Context
    private lateinit var tmpFile: File

    override fun createIntent(context: Context, input: String): Intent {
        this.context = context
        // The temp file lives in filesDir and stays empty until the camera writes to it.
        // parseResult relies on that length to detect a camera result.
        tmpFile = File.createTempFile("image_", ".jpeg", context.filesDir)
        tmpFile.createNewFile()
        tmpFile.deleteOnExit()
        // The camera intent is the chooser's main target. The gallery and PDF intents are added as
        // initial intents, so all three appear together.
        val chooserIntent = Intent.createChooser(getCameraIntent(context), context.getString(chooserString))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(getGalleryIntent(), getPdfFileIntent()))
        return chooserIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        if (!::context.isInitialized || !::tmpFile.isInitialized) return null
        // On cancel or any non-OK result, the temp file is deleted and null is returned.
        if (resultCode != Activity.RESULT_OK) {
            tmpFile.delete()
            return null
        }
        var imageFile: File? = null
        // A gallery or PDF pick leaves the file at 0 bytes, so only a camera capture passes this
        // check.
        if (tmpFile.length() > 0) {
            // takePictureFromCamera
            imageFile = tmpFile
        }
        // When the result carries a URI, that URI is used and the temp file is discarded. A result
        // that is OK but has neither camera bytes nor a URI returns null.
        if (intent?.data != null) {
            val fileUri = intent.data ?: return null
            if (context.contentResolver.getType(fileUri).checkFileToPdf()) {
                // taken as pdf
                imageFile = getTmpImageFileFromUri(context, fileUri, ".pdf", "file_")
            } else {
                // takePictureFromGallery
                imageFile = getTmpImageFileFromUri(context, fileUri)
            }
            tmpFile.delete()
        }
        return imageFile
    }

    private fun getCameraIntent(context: Context) = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority matches
        // a declared provider whose paths cover filesDir.
        putExtra(MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(context, "com.ithinkers.yaposhka.fileprovider", tmpFile))
    }

    private fun getGalleryIntent() = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    private fun getPdfFileIntent(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT).setType("application/pdf")
}
