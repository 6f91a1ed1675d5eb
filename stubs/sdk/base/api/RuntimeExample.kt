// Does the mini-app runtime's part in short (the runtime is not to be had): it makes a mini-app's context
// (its sandbox folder and the host's file checks), the API service and runtime of the tree
// (SandboxAppApiService, SandboxAppApiRuntime), and calls a few APIs by name as a mini-app's JS would; the
// services come from the host's ServiceRegistry through HostInstance. Run by SandboxAppApiRuntimeTest.
package sdk.base.api

import android.content.Context
import app.miniapp.host.HostInstance
import app.sdk.service.FileService
import com.bytedance.bdp.SandboxAppApiService
import com.tt.miniapphost.entity.AppInfoEntity
import org.json.JSONObject
import sdk.base.api.context.BaseAppContext

object RuntimeExample {
    val calls = listOf(
        "mkdirSync" to """{"dirPath":"sandbox://user/notes"}""",
        "writeFile" to """{"filePath":"sandbox://user/notes/a.txt","data":"hello"}""",
        "copyFile" to """{"srcPath":"sandbox://user/notes/a.txt","destPath":"sandbox://user/b.txt"}""",
        "readdirSync" to """{"dirPath":"sandbox://user"}""",
        "readFileSync" to """{"filePath":"sandbox://user/b.txt"}""",
        "getAppInfoSync" to "{}",
        "scanCode" to "{}",
        "noSuchApi" to "{}",
    )

    /** One line a call: the API, its parameters and the answer. */
    @JvmStatic
    fun run(context: Context): List<String> {
        val app = AppInfoEntity().apply { 뤠 = "example"; 퀘 = "Example"; 춰 = "1.0" }
        val runtime = SandboxAppApiService(BaseAppContext(context, app)).getApiRuntime()
        val fileService = HostInstance.getInst().getService(FileService::class.java)
        return listOf("file service: ${fileService.javaClass.simpleName}") + calls.map { (name, params) ->
            val result = runtime.handleApiInvoke(ApiInvokeInfo(name, JSONObject(params)))
            "$name $params -> ${if (result.isHandled()) result.apiCallbackData else "not handled"}"
        }
    }
}
