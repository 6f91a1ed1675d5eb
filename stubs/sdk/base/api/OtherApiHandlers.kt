// Stand-ins for the mini-app runtime's handlers of the APIs that are not about files, and its last default
// pre-handler. The host's and the app's info and the installed-app check are answered from the Android
// context and the running app; the other APIs need engines that come with the runtime and are not here
// (ads, network tasks, sign-in, payment, the code scanner, chat groups, ...): they fail as not supported in
// this host, so a payment is refused.
package sdk.base.api

import android.content.pm.PackageManager
import com.tt.miniapphost.AppbrandContext
import org.json.JSONObject
import sdk.host.core.HostApp

class TrailingApiPreHandler(apiRuntime: ApiRuntime) : ApiPreHandler(apiRuntime)

class GetHostInfoApiHandler(r: ApiRuntime, i: ApiInfos) : AbsApiHandler(r, i) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        val context = AppbrandContext.getInst().applicationContext
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return ok(JSONObject().put("appName", context.applicationInfo.loadLabel(context.packageManager))
            .put("packageName", context.packageName).put("version", info.versionName))
    }
}

class GetAppInfoApiHandler(r: ApiRuntime, i: ApiInfos) : AbsApiHandler(r, i) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        val app = HostApp.getInstance().appInfo ?: return fail("no app is running")
        return ok(JSONObject().put("appId", app.뤠).put("appName", app.퀘).put("version", app.춰).put("type", app.쿼))
    }
}

class CheckAppInstallApiHandler(r: ApiRuntime, i: ApiInfos) : AbsApiHandler(r, i) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        val installed = try {
            AppbrandContext.getInst().applicationContext.packageManager
                .getPackageInfo(apiInvokeInfo.params.optString("packageName"), 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return ok(JSONObject().put("installed", installed))
    }
}

open class UnsupportedApiHandler(r: ApiRuntime, i: ApiInfos) : AbsApiHandler(r, i) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult = fail("feature is not supported in this host")
}

class RequestSubscribeMessageApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OpenSchemaApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class JoinChatGroupApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class CheckFollowAwemeStateApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OpenAwemeUserProfileApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class GetExtConfigApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class SubscribeAppAdApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class DxppAdApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class CancelDxppAdApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class UnsubscribeAppAdApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OpenAdLandPageLinksApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class SendLogV3ApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class SendAdLogApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class AdTrackUrlsApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class LaunchAppDirectlyApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class SetMenuButtonVisibilityApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class ShowMorePanelApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class ScanCodeApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class RequestWXH5PaymentApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class HostLoginApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class CreateRequestTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OperateRequestTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class CreateDownloadTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OperateDownloadTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class CreateUploadTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OperateUploadTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class CreateSocketTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class OperateSocketTaskApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
class GetRenderEnvApiHandler(r: ApiRuntime, i: ApiInfos) : UnsupportedApiHandler(r, i)
