// Stand-ins for the mini-app runtime's file-system API handlers. They act on real files of the mini-app's
// sandbox folder through the host's FilePermissionChecker (which paths it may read or write, and where they
// are) and SizeLimitPolicy, copy with the host's CopyFileHandler, and answer "api:ok" with the API's data or
// "api:fail <reason>" for the first check that fails.
package sdk.base.api

import android.util.Base64
import app.brand.file.CopyFileHandler
import app.brand.file.CopyRequest
import app.brand.file.FileCopier
import app.brand.file.FilePermissionChecker
import app.brand.file.FileResult
import app.brand.file.FileUtils
import app.brand.file.SaveFileResult
import app.brand.file.SizeLimitPolicy
import app.brand.file.StatFileResult
import app.miniapp.common.ThrowableUtil
import app.miniapp.host.HostInstance
import com.bytedance.bdp.ResultType
import com.bytedance.bdp.ResultType.*
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipFile

abstract class FileApiHandler(r: ApiRuntime, i: ApiInfos) : AbsApiHandler(r, i) {
    val checker: FilePermissionChecker
        get() = HostInstance.getInst().services.getService(FilePermissionChecker::class.java)

    fun file(path: String) = File(checker.resolvePath(path))

    fun fits(size: Long) = HostInstance.getInst().services.getService(SizeLimitPolicy::class.java).isWithinLimit(size)

    /** SUCCESS unless the path may not be read or is missing. */
    fun readable(path: String) = if (!checker.canRead(path)) READ_PERMISSION_DENIED else if (!file(path).exists()) NO_SUCH_FILE else SUCCESS

    /** The result of the file work; data takes what a success answers. */
    abstract fun act(p: JSONObject, data: JSONObject): FileResult

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        val data = JSONObject()
        val result = try {
            act(apiInvokeInfo.params, data)
        } catch (e: IOException) {
            FileResult(FAIL).apply { setException(e) }
        }
        return if (result.type == SUCCESS) ok(data) else fail(result.exception?.let(ThrowableUtil::describe) ?: result.type.message)
    }
}

fun result(type: ResultType) = FileResult(type)

class AccessApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject) = result(readable(p.optString("path")))
}

class CopyFileApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult =
        CopyFileHandler.copyFile(CopyRequest(p.optString("srcPath"), p.optString("destPath")))
}

class MkdirApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("dirPath")
        val dir = file(path)
        return result(when {
            !checker.canWrite(path) -> WRITE_PERMISSION_DENIED
            dir.exists() -> ALREADY_EXISTS
            p.optBoolean("recursive") -> if (dir.mkdirs()) SUCCESS else FAIL
            dir.parentFile?.exists() != true -> PARENT_FILE_NOT_EXIST
            else -> if (dir.mkdir()) SUCCESS else FAIL
        })
    }
}

class ReaddirApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("dirPath")
        val names = file(path).list()
        val type = readable(path)
        if (type == SUCCESS && names != null) data.put("files", JSONArray(names.sorted()))
        return result(if (type == SUCCESS && names == null) NOT_DIRECTORY else type)
    }
}

class RenameApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val oldPath = p.optString("oldPath")
        val newPath = p.optString("newPath")
        val target = file(newPath)
        return result(when {
            !checker.canWrite(oldPath) || !checker.canWrite(newPath) -> WRITE_PERMISSION_DENIED
            !file(oldPath).exists() -> NO_SUCH_FILE
            target.parentFile?.exists() != true -> PARENT_FILE_NOT_EXIST
            else -> if (file(oldPath).renameTo(target)) SUCCESS else FAIL
        })
    }
}

class RmdirApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("dirPath")
        val dir = file(path)
        val recursive = p.optBoolean("recursive")
        return result(when {
            !checker.canWrite(path) -> WRITE_PERMISSION_DENIED
            !dir.exists() -> NO_SUCH_FILE
            !dir.isDirectory -> NOT_DIRECTORY
            !recursive && dir.list()?.isNotEmpty() == true -> DIRECTORY_NOT_EMPTY
            else -> if (if (recursive) dir.deleteRecursively() else dir.delete()) SUCCESS else FAIL
        })
    }
}

class SaveFileApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val tempPath = p.optString("tempFilePath")
        val temp = file(tempPath)
        val savedPath = p.optString("filePath").ifEmpty { FileUtils.SCHEME + "user/" + temp.name }
        val saved = file(savedPath)
        val type = when {
            readable(tempPath) != SUCCESS -> readable(tempPath)
            !checker.canWrite(savedPath) -> WRITE_PERMISSION_DENIED
            saved.parentFile?.exists() != true -> PARENT_FILE_NOT_EXIST
            !fits(temp.length()) -> OVER_SIZE
            else -> SUCCESS
        }
        if (type != SUCCESS) return SaveFileResult(type)
        FileCopier.copy(temp, saved, true)
        return SaveFileResult(SUCCESS, savedPath).also { data.put("savedFilePath", it.savedFilePath) }
    }
}

class StatApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("path")
        val f = file(path)
        if (readable(path) != SUCCESS) return StatFileResult(readable(path))
        val stat = JSONObject().put("size", f.length()).put("lastModifiedTime", f.lastModified() / 1000)
            .put("isDirectory", f.isDirectory).put("isFile", f.isFile)
        return StatFileResult(SUCCESS, stat).also { data.put("stats", it.stat) }
    }
}

open class UnlinkApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("filePath")
        return result(when {
            !checker.canWrite(path) -> WRITE_PERMISSION_DENIED
            !file(path).exists() -> NO_SUCH_FILE
            file(path).isDirectory -> IS_DIRECTORY
            else -> if (file(path).delete()) SUCCESS else FAIL
        })
    }
}

class RemoveSavedFileApiHandler(r: ApiRuntime, i: ApiInfos) : UnlinkApiHandler(r, i)

class ReadFileApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("filePath")
        val type = readable(path)
        if (type != SUCCESS || file(path).isDirectory) return result(if (type == SUCCESS) IS_DIRECTORY else type)
        val bytes = file(path).readBytes()
        data.put("data", if (p.optString("encoding") == "base64") Base64.encodeToString(bytes, Base64.NO_WRAP) else String(bytes))
        return result(SUCCESS)
    }
}

class WriteFileApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("filePath")
        val text = p.optString("data")
        val bytes = if (p.optString("encoding") == "base64") Base64.decode(text, Base64.DEFAULT) else text.toByteArray()
        val type = when {
            !checker.canWrite(path) -> WRITE_PERMISSION_DENIED
            file(path).parentFile?.exists() != true -> PARENT_FILE_NOT_EXIST
            file(path).isDirectory -> IS_DIRECTORY
            !fits(bytes.size.toLong()) -> OVER_SIZE
            else -> SUCCESS
        }
        if (type == SUCCESS) file(path).writeBytes(bytes)
        return result(type)
    }
}

class UnzipApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val zipPath = p.optString("zipFilePath")
        val targetPath = p.optString("targetPath")
        val target = file(targetPath)
        val type = when {
            readable(zipPath) != SUCCESS -> readable(zipPath)
            !checker.canWrite(targetPath) -> WRITE_PERMISSION_DENIED
            !target.isDirectory -> NO_SUCH_FILE
            !fits(file(zipPath).length()) -> OVER_SIZE
            else -> SUCCESS
        }
        if (type != SUCCESS) return result(type)
        ZipFile(file(zipPath)).use { zip ->
            for (entry in zip.entries()) {
                val out = File(target, entry.name)
                // an entry may not write outside the target folder
                if (!FileUtils.isInDirectory(out, target)) return result(WRITE_PERMISSION_DENIED)
                if (entry.isDirectory) out.mkdirs() else zip.getInputStream(entry).use { input ->
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
        return result(SUCCESS)
    }
}

class ProtocolPathToAbsPathApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        data.put("absPath", checker.resolvePath(p.optString("protocolPath")))
        return result(SUCCESS)
    }
}

class GetFileInfoApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("filePath")
        val type = readable(path)
        if (type != SUCCESS || !file(path).isFile) return result(if (type == SUCCESS) IS_DIRECTORY else type)
        val algorithm = if (p.optString("digestAlgorithm") == "sha1") "SHA-1" else "MD5"
        val digest = MessageDigest.getInstance(algorithm).digest(file(path).readBytes())
        data.put("size", file(path).length()).put("digest", digest.joinToString("") { "%02x".format(it) })
        return result(SUCCESS)
    }
}

/** A saved file's entry: its path, size and time of saving (seconds). */
fun savedFile(path: String, f: File): JSONObject =
    JSONObject().put("filePath", path).put("size", f.length()).put("createTime", f.lastModified() / 1000)

class GetSavedFileListApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val files = file(FileUtils.SCHEME + "user").listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }
        data.put("fileList", JSONArray(files.map { savedFile(FileUtils.SCHEME + "user/" + it.name, it) }))
        return result(SUCCESS)
    }
}

class GetSavedFileInfoApiHandler(r: ApiRuntime, i: ApiInfos) : FileApiHandler(r, i) {
    override fun act(p: JSONObject, data: JSONObject): FileResult {
        val path = p.optString("filePath")
        val type = readable(path)
        if (type == SUCCESS) savedFile(path, file(path)).let { data.put("size", it["size"]).put("createTime", it["createTime"]) }
        return result(type)
    }
}
