/*
 * Exposes a SandboxAppApiRuntime that is built lazily from the service's context, and forwards
 * custom pre-handler registration to that same runtime, so registering pre-handlers first also
 * creates it.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.ServiceImpl

import sdk.base.api.ApiPreHandler
import sdk.base.api.ApiRuntime
import sdk.base.api.ApiService
import sdk.base.api.context.app.AppContext

@ServiceImpl
class SandboxAppApiService(context: AppContext) : ApiService(context){
    val runtime by lazy {
        SandboxAppApiRuntime(context)
    }

    override fun registerApiPreHandlers(customizeApiPreHandlers: Array<out ApiPreHandler>) {
        runtime.registerPreHandlers(customizeApiPreHandlers)
    }

    override fun getApiRuntime(): ApiRuntime {
        return runtime
    }
}
