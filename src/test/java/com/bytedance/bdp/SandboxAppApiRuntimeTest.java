package com.bytedance.bdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.brand.file.SizeLimitPolicy;
import app.miniapp.host.HostInstance;
import sdk.base.api.AbsApiHandler;
import sdk.base.api.ApiInvokeInfo;
import sdk.base.api.ApiInvokeResult;
import sdk.base.api.ApiPreHandler;
import sdk.base.api.ApiRuntime;
import sdk.base.api.RuntimeExample;
import sdk.base.api.context.BaseAppContext;

@RunWith(RobolectricTestRunner.class)
public class SandboxAppApiRuntimeTest {

    private BaseAppContext appContext;
    private SandboxAppApiService service;
    private ApiRuntime runtime;

    @Before
    public void setUp() {
        AppInfoEntity app = new AppInfoEntity();
        app.뤠 = "app1";
        appContext = new BaseAppContext(RuntimeEnvironment.getApplication(), app);
        service = new SandboxAppApiService(appContext);
        runtime = service.getApiRuntime();
    }

    private String call(String apiName, String params) throws Exception {
        return runtime.handleApiInvoke(new ApiInvokeInfo(apiName, new JSONObject(params))).getApiCallbackData().toString();
    }

    @Test
    public void theExampleRunsFileApisByNameThroughTheRuntime() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> transcript = RuntimeExample.run(context);
        for (String line : transcript) {
            System.out.println(line);
        }
        assertEquals("file service: DefaultFileService", transcript.get(0));
        assertTrue(transcript.get(4), transcript.get(4).contains("\"files\":[\"b.txt\",\"notes\"]"));
        assertTrue(transcript.get(5), transcript.get(5).contains("\"data\":\"hello\""));
        assertTrue(transcript.get(7), transcript.get(7).contains("scanCode:fail"));
    }

    @Test
    public void copyFileCopiesAndReportsWhatItChecks() throws Exception {
        File source = new File(appContext.root, "user/a.txt");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), "12345".getBytes());

        assertEquals("{\"errMsg\":\"copyFile:ok\"}",
                call("copyFile", "{srcPath:'sandbox://user/a.txt',destPath:'sandbox://user/b.txt'}"));
        assertEquals(5, new File(appContext.root, "user/b.txt").length());
        assertEquals("{\"errMsg\":\"copyFile:fail no such file or directory\"}",
                call("copyFile", "{srcPath:'sandbox://user/none.txt',destPath:'sandbox://user/c.txt'}"));
        assertEquals("{\"errMsg\":\"copyFile:fail permission denied, write\"}",
                call("copyFile", "{srcPath:'sandbox://user/a.txt',destPath:'sandbox://temp/c.txt'}"));
        assertEquals("{\"errMsg\":\"copyFileSync:fail permission denied, read\"}",
                call("copyFileSync", "{srcPath:'sandbox://../../x',destPath:'sandbox://user/c.txt'}"));
        // a package path that climbs out of the app's folder is no file of its package
        assertEquals("{\"errMsg\":\"access:fail permission denied, read\"}", call("access", "{path:'../../../x.txt'}"));
        HostInstance.getInst().getServices().put(SizeLimitPolicy.class, new SizeLimitPolicy(4));
        assertEquals("{\"errMsg\":\"copyFile:fail the maximum size of the file storage is exceeded\"}",
                call("copyFile", "{srcPath:'sandbox://user/a.txt',destPath:'sandbox://user/c.txt'}"));
        assertFalse(new File(appContext.root, "user/c.txt").exists());
    }

    @Test
    public void anUnknownApiNameIsNotHandled() {
        ApiInvokeResult result = runtime.handleApiInvoke(new ApiInvokeInfo("noSuchApi", new JSONObject()));
        assertFalse(result.isHandled());
        assertEquals(ApiInvokeResult.NOT_HANDLED, result);
    }

    @Test
    public void aRegisteredPreHandlerAnswersBeforeTheHandler() throws Exception {
        ApiPreHandler readOnly = new ApiPreHandler(runtime) {
            @Override
            protected ApiInvokeResult onPreHandle(ApiInvokeInfo info, AbsApiHandler handler) {
                return info.apiName.startsWith("write") ? new ApiInvokeResult(true,
                        ApiCallResult.Builder.createFail(info.apiName, "read only", 0).build()) : null;
            }
        };
        service.registerApiPreHandlers(new ApiPreHandler[]{readOnly});

        assertEquals("{\"errMsg\":\"writeFile:fail read only\"}",
                call("writeFile", "{filePath:'sandbox://user/w.txt',data:'x'}"));
        assertFalse(new File(appContext.root, "user/w.txt").exists());
        assertEquals("{\"errMsg\":\"mkdir:ok\"}", call("mkdir", "{dirPath:'sandbox://user/d'}"));
    }
}
