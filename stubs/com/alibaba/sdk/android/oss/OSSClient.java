// Local replacement of Aliyun OSS's Android client com.alibaba.sdk.android.oss.OSSClient. No OSS
// server is reachable from here, so the "bucket" is a folder on this machine: an upload stores the
// object's bytes at <root>/<bucket>/<object key>, reporting progress as it copies, and answers (on a
// worker thread, like the real client) with the object's key, its URL at the endpoint
// (https://<bucket>.<endpoint host>/<key>) and its ETag (MD5). <root> is the system property
// "oss.local.root" when set, else the folder "oss" in the app's files folder. Requests whose
// credentials are missing or can't sign are refused with a 403 ServiceException, as the server would.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final int COPY_CHUNK = 64 * 1024;

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final File root;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        String configured = System.getProperty("oss.local.root");
        this.root = configured != null && !configured.isEmpty() ? new File(configured)
                : new File(context.getApplicationContext().getFilesDir(), "oss");
        int threads = conf == null ? 5 : Math.max(1, conf.getMaxConcurrentRequest());
        this.executor = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "oss-local-upload");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Returns nothing, so a caller gets no task to cancel or wait on. The real client returns an
     * OSSAsyncTask.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        executor.execute(() -> run(request, request.getProgressCallback(), new PutObjectResult(),
                request.getUploadData() != null ? Long.MAX_VALUE : COPY_CHUNK, completedCallback));
    }

    @Override
    public void asyncMultipartUpload(final MultipartUploadRequest request,
            final OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> completedCallback) {
        // The stored ETag is the MD5 of the whole object. A real multipart upload's ETag is not a
        // plain content MD5.
        executor.execute(() -> run(request, request.getProgressCallback(),
                new CompleteMultipartUploadResult(), Math.max(1, request.getPartSize()), completedCallback));
    }

    private <Q extends OSSRequest, R extends OSSResult> void run(Q request,
            OSSProgressCallback<Q> progress, R result, long step, OSSCompletedCallback<Q, R> done) {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        try {
            checkRequest(request);
            ServiceException refused = checkCredentials(request, requestId);
            if (refused != null) {
                if (done != null) {
                    done.onFailure(request, null, refused);
                }
                return;
            }
            String eTag = store(request, progress, step);
            result.setStored(200, requestId, request.getBucketName(), request.getObjectKey(),
                    urlOf(request.getBucketName(), request.getObjectKey()), eTag);
        } catch (ClientException e) {
            if (done != null) {
                done.onFailure(request, e, null);
            }
            return;
        }
        if (done != null) {
            done.onSuccess(request, result);
        }
    }

    private static void checkRequest(OSSRequest request) throws ClientException {
        if (request.getBucketName() == null || request.getBucketName().isEmpty()) {
            throw new ClientException("The bucket name is not set");
        }
        String key = request.getObjectKey();
        if (key == null || key.isEmpty() || key.startsWith("/") || key.startsWith("\\")) {
            throw new ClientException("The object key is invalid: " + key);
        }
        for (String part : key.split("/")) {
            if (part.equals("..")) {
                throw new ClientException("The object key is invalid: " + key);
            }
        }
        if (request.getUploadData() == null && request.getUploadFilePath() == null) {
            throw new ClientException("Nothing to upload: neither data nor a file path is set");
        }
    }

    private ServiceException checkCredentials(OSSRequest request, String requestId) {
        boolean ok;
        if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
            ok = ((OSSStsTokenCredentialProvider) credentialProvider).isComplete();
        } else if (credentialProvider instanceof OSSCustomSignerCredentialProvider) {
            String toSign = "PUT\n\n\n\n/" + request.getBucketName() + "/" + request.getObjectKey();
            String signed;
            try {
                signed = ((OSSCustomSignerCredentialProvider) credentialProvider).signContent(toSign);
            } catch (RuntimeException e) {
                signed = null;
            }
            ok = signed != null && signed.startsWith("OSS ") && signed.indexOf(':') > 4;
        } else {
            // Any other provider is refused here, such as a plain access-key or federation
            // provider. The real client signs with these and sends the request.
            ok = false;
        }
        if (ok) {
            return null;
        }
        String message = "The request has no usable credentials";
        return new ServiceException(403, message, "InvalidAccessKeyId", requestId, hostOf(endpoint),
                "<Error><Code>InvalidAccessKeyId</Code><Message>" + message + "</Message></Error>");
    }

    private <Q extends OSSRequest> String store(Q request, OSSProgressCallback<Q> progress, long step)
            throws ClientException {
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        File dir = target.getParentFile();
        if (dir != null && !dir.mkdirs() && !dir.isDirectory()) {
            throw new ClientException("Cannot create the folder " + dir);
        }
        long total;
        InputStream in;
        try {
            if (request.getUploadData() != null) {
                total = request.getUploadData().length;
                in = new ByteArrayInputStream(request.getUploadData());
            } else {
                File source = new File(request.getUploadFilePath());
                if (!source.isFile()) {
                    throw new ClientException("The file to upload does not exist: " + source);
                }
                total = source.length();
                in = new FileInputStream(source);
            }
        } catch (IOException e) {
            throw new ClientException("Cannot read the data to upload", e);
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            File partial = new File(target.getPath() + ".uploading");
            try (InputStream src = in; OutputStream out = new FileOutputStream(partial)) {
                byte[] buf = new byte[COPY_CHUNK];
                long done = 0;
                long nextReport = Math.min(step, total);
                int n;
                while ((n = src.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    if (progress != null && (done >= nextReport || done == total)) {
                        progress.onProgress(request, done, total);
                        nextReport = step == Long.MAX_VALUE ? total : done + step;
                    }
                }
                if (progress != null && total == 0) {
                    progress.onProgress(request, 0, 0);
                }
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new ClientException("Cannot store the object at " + target);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format(Locale.ROOT, "%02X", b));
            }
            return hex.toString();
        } catch (IOException e) {
            throw new ClientException("Upload failed: " + e.getMessage(), e);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new ClientException("MD5 is not available", e);
        }
    }

    private String urlOf(String bucket, String key) {
        return "https://" + bucket + "." + hostOf(endpoint) + "/" + key;
    }

    private static String hostOf(String endpoint) {
        if (endpoint == null) {
            return "";
        }
        String e = endpoint.trim();
        if (!e.contains("://")) {
            e = "https://" + e;
        }
        String host = Uri.parse(e).getHost();
        return host == null ? endpoint : host;
    }
}
