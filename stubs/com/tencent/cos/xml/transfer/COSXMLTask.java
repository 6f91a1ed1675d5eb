package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Stand-in for the Tencent COS (object storage) SDK, which is not served: one upload, run on its own thread from the start. A result that comes before
 * its listener is set is told to the listener when it is set.
 */
public class COSXMLTask {
    private final CosXmlRequest request;
    private TransferStateListener stateListener;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlResult result;
    private Exception failure;

    COSXMLTask(final CosXmlService service, CosXmlRequest request) {
        this.request = request;
        changeState(TransferState.WAITING);
        new Thread(() -> {
            changeState(TransferState.IN_PROGRESS);
            try {
                CosXmlResult stored = service.putObject(COSXMLTask.this.request, (complete, target) -> {
                    CosXmlProgressListener l = progressListener;
                    if (l != null) {
                        l.onProgress(complete, target);
                    }
                });
                changeState(TransferState.COMPLETED);
                finish(stored, null);
            } catch (CosXmlClientException | CosXmlServiceException e) {
                changeState(TransferState.FAILED);
                finish(null, e);
            }
        }, "cos-upload").start();
    }

    private void changeState(TransferState state) {
        TransferStateListener l = stateListener;
        if (l != null) {
            l.onStateChanged(state);
        }
    }

    private synchronized void finish(CosXmlResult result, Exception failure) {
        this.result = result;
        this.failure = failure;
        tell();
    }

    private void tell() {
        if (resultListener == null || (result == null && failure == null)) {
            return;
        }
        if (result != null) {
            resultListener.onSuccess(request, result);
        } else if (failure instanceof CosXmlClientException) {
            resultListener.onFail(request, (CosXmlClientException) failure, null);
        } else {
            resultListener.onFail(request, null, (CosXmlServiceException) failure);
        }
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        tell();
    }
}
