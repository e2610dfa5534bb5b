package unnamed

import android.graphics.BitmapFactory
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image for rememberImage: the cached one under key (key + "_t" for a thumbnail), else
 * the local photo file fallbackKey (its "_t" sibling for a thumbnail, when there is one), decoded
 * off the main thread and kept in the cache under the key. Gives null when neither is there.
 */
class ImageLoadTask(
    @JvmField val key: String?,
    @JvmField val thumbnail: Boolean,
    @JvmField val fallbackKey: String?,
    completion: Continuation<*>?,
) : ComposableFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return ::load.startCoroutineUninterceptedOrReturn(continuation as Continuation<ImageResource?>)
    }

    private suspend fun load(): ImageResource? = withContext(Dispatchers.IO) {
        val images = SessionController.images ?: throw UninitializedPropertyAccessException(
            "lateinit property images has not been initialized")
        val cacheKey = key?.let { if (thumbnail) it + "_t" else it }
        cacheKey?.let { images.get(it) }?.let { return@withContext it }
        val path = fallbackKey ?: return@withContext null
        val thumbFile = File(path.substringBeforeLast('.') + "_t." + path.substringAfterLast('.', "jpg"))
        val file = if (thumbnail && thumbFile.isFile) thumbFile else File(path)
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return@withContext null
        val image = ImageResource(bitmap)
        if (cacheKey != null) images.put(cacheKey, image)
        image
    }
}
