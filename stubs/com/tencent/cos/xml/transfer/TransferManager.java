package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlRequest;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: starts uploads through a CosXmlService. */
public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Uploads srcPath as key of bucket; uploadId (resuming an upload) is not kept here. */
    public COSXMLTask upload(String bucket, String key, String srcPath, String uploadId) {
        return new COSXMLTask(service, new CosXmlRequest(bucket, key, srcPath));
    }
}
