/*
 * Implements several listener and callback interfaces in one class, where each instance serves one
 * role chosen by kind and by the two untyped slots payload and handle, which the constructors
 * fill. Each callback casts those slots to the types its role expects, so a slot holding another
 * type fails with ClassCastException when the callback runs. Alongside the UI and network
 * callbacks, the class holds a hex decoding table, key and digest accessors, a media copy task for
 * an Rx observable, and a static routine that uploads one log file and prunes the rest of a log
 * directory.
 */
package app.tasks;

import app.crypto.CertificateUtils;
import app.crypto.Base64Encoder;

import app.usersys.AccessorRequest;
import app.usersys.IteratorWrapper;

import app.oaid.OaidManager;

import app.asn1.AlgorithmId;
import app.digest.DigestStream;
import app.hash.HashEngine;
import app.hash.HashFunction;
import app.keys.EncodedKey;
import app.keys.RawKey;
import app.oid.ObjectIds;
import app.oss.AccessorCallback;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.u_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.otaliastudios.cameraview.filter.Filter;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.filter.CameraFilterAdapter;
import com.valtaza.camera.kit.filter.CameraFilterFragment;
import com.valtaza.more.MoreInfoActivity;
import com.valtaza.more.MoreItemAdapter;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.translator.SelLanFragment;
import com.valtaza.translator.TranslateFragment;
import flc.ast.adapter.SelLanguageAdapter;
import com.valtaza.usersys.lib.UserOssClient;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.oss.OssBucketAccessor;
import com.valtaza.usersys.lib.oss.bean.BucketInfo;
import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.activity.LookFileRecordActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.List;

import org.json.JSONObject;

import app.http.TimeFormat;
import stark.common.apis.HumanApi;
import stark.common.apis.base.HmSegRet;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

/**
 * Shared callback and helper object. {@link #kind} selects which behaviour
 * the callbacks perform; {@link #payload} and {@link #handle} hold the
 * objects each behaviour works on.
 */
public final class MultiTaskHandler
        implements OnItemClickListener, IReqRetCallback, INewReqRetCallback, PermissionUtils.OnRationaleListener.ShouldRequest, OnPageChangeListener, ObservableOnSubscribe {

    public static MultiTaskHandler instance;
    public static DataReportResult lastReport;

    /**
     * Fixed per instance; the switch statements below branch on it, and values they do not list
     * fall to their default branch.
     */
    public final int kind;
    public Object payload;
    public Object handle;

    // Builds the hex lookup table: '0'-'9' and 'a'-'f' (either case) map to their value, everything else to -1.
    public MultiTaskHandler() {
        // Kind 13 marks the hex decoder, where payload holds the digit characters and handle the
        // 128-entry table read by decodeHex.
        kind = 13;
        payload = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        handle = new byte[128];
        int i = 0;
        while (true) {
            byte[] table = (byte[]) handle;
            if (i >= table.length) {
                break;
            }
            // Every entry starts at -1 so that any character that is not a hex digit decodes to a
            // negative value.
            table[i] = -1;
            i++;
        }
        int j = 0;
        while (true) {
            byte[] digits = (byte[]) payload;
            if (j >= digits.length) {
                break;
            }
            ((byte[]) handle)[digits[j]] = (byte) j;
            j++;
        }
        // Indices 97 to 102 are the ASCII codes of 'a' to 'f'; their values are copied to 65 to
        // 70, the codes of 'A' to 'F', so both cases decode alike.
        byte lowerA = ((byte[]) handle)[97];
        byte lowerB = ((byte[]) handle)[98];
        byte lowerC = ((byte[]) handle)[99];
        byte lowerD = ((byte[]) handle)[100];
        byte lowerE = ((byte[]) handle)[101];
        byte lowerF = ((byte[]) handle)[102];
        ((byte[]) handle)[65] = lowerA;
        ((byte[]) handle)[66] = lowerB;
        ((byte[]) handle)[67] = lowerC;
        ((byte[]) handle)[68] = lowerD;
        ((byte[]) handle)[69] = lowerE;
        ((byte[]) handle)[70] = lowerF;
    }

    /**
     * Takes payload before handle, the reverse of the three-argument constructor below; flag does
     * not affect any field.
     */
    public MultiTaskHandler(Object payload, Object handle, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.handle = handle;
    }

    public MultiTaskHandler(int kind) {
        this.kind = kind;
    }

    public MultiTaskHandler(int kind, Object handle, Object payload) {
        this.kind = kind;
        this.handle = handle;
        this.payload = payload;
    }

    // Creates the bug-track service (payload) and data-report service (handle) for the given gateway.
    public MultiTaskHandler(Context context, String gateway) {
        // Kind 0; the slots are set to null first so they are assigned even before the RPC factory
        // runs.
        kind = 0;
        payload = null;
        handle = null;
        ab rpcParams = new ab();
        rpcParams.a(gateway);
        h_2 rpcFactory = new h_2(context);
        payload = rpcFactory.a(BugTrackMessageService.class, rpcParams);
        handle = rpcFactory.a(DataReportService.class, rpcParams);
    }

    /**
     * For the gateway constructor this reports whether the data-report service was created.
     */
    public boolean isReady() {
        return this.handle != null;
    }

    /**
     * For each selected media entity, makes sure a private copy exists and
     * records its path, reporting progress as it goes. Emits {@code true}
     * when all entities were handled, {@code false} when a copy failed.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        boolean allCopied = true;
        int i = 0;
        while (true) {
            List list = (List) payload;
            if (i >= list.size()) {
                break;
            }
            SelectMediaEntity entity = (SelectMediaEntity) list.get(i);
            // Each entity maps to a copy path built from its media name, and that path is reused
            // across runs.
            String copyPath = WorkPathUtil.generateFilePathByNameInCopyDir(entity.getMediaName(), false);
            File file = new File(copyPath);
            // There are three cases: with no copy yet, the file is copied; with a copy whose
            // length equals the entity size, that copy is reused without copying; with a copy of
            // another length, it is copied again over the same path.
            if (!file.exists()) {
                String pathAndroidQ = FileP2pUtil.copyToPrivate(Uri.parse(((SelectMediaEntity) list.get(i)).getUri()), copyPath);
                if (!TextUtils.isEmpty(pathAndroidQ)) {
                    ((SelectMediaEntity) list.get(i)).setAndroidQPath(pathAndroidQ);
                } else {
                    allCopied = false;
                    // The first failed copy stops the loop, so later entities keep their previous
                    // path and no progress is reported for the failed one.
                    break;
                }
            } else if (file.length() == entity.getSize()) {
                ((SelectMediaEntity) list.get(i)).setAndroidQPath(copyPath);
            } else {
                String pathAndroidQ = FileP2pUtil.copyToPrivate(Uri.parse(((SelectMediaEntity) list.get(i)).getUri()), copyPath);
                if (!TextUtils.isEmpty(pathAndroidQ)) {
                    ((SelectMediaEntity) list.get(i)).setAndroidQPath(pathAndroidQ);
                } else {
                    allCopied = false;
                    break;
                }
            }
            // Progress is computed before i is incremented, so with 4 entities the reports are 0,
            // 25, 50 and 75, and 100 is never sent from the loop.
            int progress = (int) (((i / (list.size() * 1.0d)) * 100.0d));
            ((PictureSelectActivity) handle).setProgress(progress, i);
            i++;
        }
        // A single onNext is emitted and onComplete is never called, so subscribers must act on
        // the first value.
        emitter.onNext(Boolean.valueOf(allCopied));
    }

    public OutputStream getStream() {
        // Both branches cast handle to DigestStream; a handle of another type fails here.
        switch (kind) {
            case 6:
                return (DigestStream) handle;
            default:
                return (DigestStream) handle;
        }
    }

    // Returns the encoded key, or a copy of the raw key bytes.
    public byte[] getKey() {
        EncodedKey encodedKey = (EncodedKey) payload;
        // When payload is null, handle must be a RawKey; its bytes are returned through copyBytes.
        return encodedKey != null ? encodedKey.value.getEncoded() : TimeFormat.copyBytes(((RawKey) handle).keyBytes);
    }

    public byte[] digest() {
        switch (kind) {
            case 6:
                // Kind 6 finishes a HashEngine into a buffer sized by getSize, and any other kind
                // expects the stream's digest to be a MessageDigest.
                HashFunction hash = (HashEngine) ((DigestStream) handle).digest;
                byte[] result = new byte[hash.getSize()];
                hash.finish(result);
                return result;
            default:
                return ((MessageDigest) ((DigestStream) handle).digest).digest();
        }
    }

    public AlgorithmId getSpec() {
        // Uses the same payload test as getKey, so the algorithm it reports matches the key that
        // getKey returns.
        return ((EncodedKey) payload) != null ? new AlgorithmId(ObjectIds.keyAlgorithm) : ((RawKey) handle).algorithm;
    }

    /**
     * Decodes {@code length} characters of {@code hex}, starting at
     * index 1, into {@code length / 2} bytes.
     */
    public byte[] decodeHex(int length, String hex) throws IOException {
        // Reading starts at index 1, so hex needs at least length + 1 chars; e.g. length 4 needs a
        // string of 5.
        if (length < 0 || 1 > hex.length() - length) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        // An odd length would leave half a byte, so it is rejected before any decoding.
        if ((length & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }
        byte[] bytes = new byte[length >>> 1];
        int pos = 1;
        for (int i = 0; i < bytes.length; i++) {
            byte[] table = (byte[]) handle;
            // Each pair of characters is looked up in the table from the hex constructor; e.g.
            // "4f" gives high 4 and low 15, so the value is 79.
            byte high = table[hex.charAt(pos)];
            byte low = table[hex.charAt(pos + 1)];
            pos += 2;
            int value = low | (high << 4);
            // If either character is invalid its entry is -1, which makes the combined int
            // negative: low -1 ORs to -1, and high -1 shifted left by 4 gives -16.
            if (value < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    @Override
    public void again(boolean again) {
        UtilsTransActivity utilsTransActivity = (UtilsTransActivity) payload;
        if (!again) {
            utilsTransActivity.finish();
            return;
        }
        // When the request should go ahead, the activity and the u_2 held in handle are passed to
        // u_2.b.
        u_2.b((u_2) handle, utilsTransActivity);
    }

    @Override
    public void onPageSelected(int position) {
        LookFileRecordActivity lookFileRecordActivity = (LookFileRecordActivity) handle;
        lookFileRecordActivity.mDataBinding.indicatorLayout.setVisibility(View.VISIBLE);
        // Position is zero-based, so on page 0 of 5 the labels read "1" and "/5".
        lookFileRecordActivity.mDataBinding.tvCurrentPage.setText("" + (position + 1));
        lookFileRecordActivity.mDataBinding.tvTotalPages.setText("/" + ((List) payload).size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (kind) {
            case 2:
                // Kind 2 passes the tapped language code to the fragment, which selects it and
                // finishes.
                LanCode item = ((SelLanguageAdapter) payload).getItem(position);
                ((SelLanFragment) handle).selLanCodeAndFinish(item);
                break;
            case 9:
                ((MoreItemAdapter) payload).getItem(position).action((MoreInfoActivity) handle);
                break;
            default:
                CameraFilterAdapter cameraFilterAdapter = (CameraFilterAdapter) payload;
                // The adapter is refreshed only when the selection changes, yet the filter is
                // applied again even when the same item is tapped.
                if (cameraFilterAdapter.selectedPosition != position) {
                    cameraFilterAdapter.selectedPosition = position;
                    cameraFilterAdapter.notifyDataSetChanged();
                }
                CameraFilterFragment cameraFilterFragment = (CameraFilterFragment) handle;
                // Without a listener the selection still moves but no filter reaches the camera.
                if (cameraFilterFragment.mListener != null) {
                    Filter filter = cameraFilterAdapter.getData().get(position).filter;
                    CameraActivity.applyFilter((CameraActivity) cameraFilterFragment.mListener.activity, filter);
                }
                break;
        }
    }

    @Override
    public void onResult(boolean success, String message, Object result) {
        switch (kind) {
            case 3:
                TranslateRet translateRet = (TranslateRet) result;
                TranslateFragment translateFragment = (TranslateFragment) handle;
                // The result is ignored once the fragment is detached, which avoids touching its
                // views or dialog.
                if (translateFragment.isAdded()) {
                    translateFragment.dismissDialog();
                    if (translateRet != null) {
                        // Payload holds the text that was sent, which is kept as the previous
                        // content so it pairs with the shown result.
                        translateFragment.mPrevContent = (String) payload;
                        translateFragment.mDataBinding.tvResult.setText(translateRet.getResult());
                    } else {
                        ToastUtils.showShort(message);
                    }
                    break;
                }
                break;
            default:
                // Any other kind forwards the segmentation result to the HumanApi in handle,
                // passing payload as the caller's callback.
                HumanApi.handleSegResult((HumanApi) this.handle, success, message, (HmSegRet) result, (IReqRetCallback) this.payload);
                break;
        }
    }

    @Override
    public void onResult(int code, String message, Object result) {
        // The int code is not read; only a null BucketInfo counts as failure, and in that case the
        // request's wrapper receives a null accessor.
        BucketInfo bucketInfo = (BucketInfo) result;
        AccessorCallback callback = (AccessorCallback) payload;
        if (bucketInfo == null) {
            AccessorRequest request = (AccessorRequest) callback;
            UserOssClient.deliverAccessor((UserOssClient) request.ossClient, (IteratorWrapper) request.wrapper, null);
            return;
        }
        String endPoint = bucketInfo.endPoint;
        ObaCreator creator = (ObaCreator) handle;
        // A client is built for the bucket's endpoint, wrapped as an accessor, stored in the
        // creator, and only then delivered, so later lookups through the creator find it.
        OSSClient client = ObaCreator.createOssClient(creator, endPoint);
        OssBucketAccessor accessor = new OssBucketAccessor(client, bucketInfo.bucketName, bucketInfo.bucketDomain);
        ObaCreator.putAccessor(creator, accessor);
        AccessorRequest request = (AccessorRequest) callback;
        UserOssClient.deliverAccessor((UserOssClient) request.ossClient, (IteratorWrapper) request.wrapper, accessor);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any throwable leaves as is; the declared return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Uploads the newest finished log file from the directory in
     * {@code payload}, then deletes the older log files. Today's log is never
     * sent or deleted; the sent file is kept when the upload did not succeed.
     */
    public static void collectLogs(MultiTaskHandler handler) {
        try {
            // Locks on the handler so that two calls on the same directory do not send or delete
            // files at the same time.
            synchronized (handler) {
                java.io.File file = (java.io.File) handler.payload;
                if (file == null) {
                    return;
                }

                if (!file.exists())
                    return;

                if (!file.isDirectory())
                    return;

                if (file.list().length == 0) {
                    return;
                }
                java.util.ArrayList fileNameArrayList = new java.util.ArrayList();

                for (String fileName : file.list()) {
                    fileNameArrayList.add(fileName);
                }

                // Names sort as text, and since yyyyMMdd.log names sort by date, the last name is
                // the newest log.
                java.util.Collections.sort(fileNameArrayList);

                String fileNameWithYesterdayAndToday = (java.lang.String) fileNameArrayList.get(fileNameArrayList.size() - 1);
                int deleteCount = fileNameArrayList.size();

                // If the newest file is today's, the one before it is sent and today's is left out
                // of the deletion count; with only today's file present, nothing is done.
                if (fileNameWithYesterdayAndToday.equals(new java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Calendar.getInstance().getTime()) + ".log")) {
                    if (fileNameArrayList.size() < 2) {
                        return;
                    }

                    fileNameWithYesterdayAndToday = (java.lang.String) fileNameArrayList.get(fileNameArrayList.size() - 2);
                    deleteCount = deleteCount - 1;
                }

                // The chosen name is replaced by readFile's result for the directory and that
                // name, which becomes the "error" field of a JSON object of type "id".
                fileNameWithYesterdayAndToday = Base64Encoder.readFile(file.getAbsolutePath(), fileNameWithYesterdayAndToday);

                JSONObject jsonLog = new JSONObject();
                try {
                    jsonLog.put("type", "id");
                    jsonLog.put("error", fileNameWithYesterdayAndToday);
                    fileNameWithYesterdayAndToday = jsonLog.toString();
                } catch (Exception e) {
                    // A JSON failure leaves the text blank, which the check below treats as not
                    // uploaded.
                    fileNameWithYesterdayAndToday = "";
                }

                // The bug-track service comes from the shared report client's payload, not from
                // handler.
                MultiTaskHandler reportClient = OaidManager.dataReportClient;

                boolean uploaded;
                if (!CertificateUtils.isBlank(fileNameWithYesterdayAndToday)) {
                    BugTrackMessageService bugTrackService = (BugTrackMessageService) reportClient.payload;
                    if (bugTrackService != null) {
                        String response;
                        try {
                            response = bugTrackService.logCollect(CertificateUtils.compressToBase64(fileNameWithYesterdayAndToday));
                        } catch (Throwable t) {
                            response = null;
                        }
                        if (!CertificateUtils.isBlank(response)) {
                            // A non-blank response is parsed and its "success" field decides the
                            // upload.
                            uploaded = (Boolean) new JSONObject(response).get("success");
                        } else {
                            uploaded = false;
                        }

                    } else {
                        uploaded = false;
                    }
                } else {
                    uploaded = false;
                }
                if (!uploaded)
                    deleteCount -= 1;

                for (int i = 0; i < deleteCount; i = i + 1) {
                    String fileName = (java.lang.String) fileNameArrayList.get(i);
                    java.io.File oldLog = new java.io.File(file, fileName);
                    oldLog.delete();
                }
            }
        } catch (Throwable thrown) {
            // Errors from inside the block, including unchecked ones from file or JSON calls,
            // reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }
}
