// Stand-ins for the mini-app runtime's first two default pre-handlers (the third is sdk.base.api's
// TrailingApiPreHandler). What they check is not known, so they pass every call on to the next.
package com.bytedance.bdp

import sdk.base.api.ApiPreHandler
import sdk.base.api.ApiRuntime

class LeadingApiPreHandler(apiRuntime: ApiRuntime) : ApiPreHandler(apiRuntime)

class MiddleApiPreHandler(apiRuntime: ApiRuntime) : ApiPreHandler(apiRuntime)
