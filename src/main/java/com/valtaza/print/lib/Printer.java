/*
 * Static entry points for printing images and PDFs through Android's print framework. Image jobs
 * go through androidx PrintHelper, with the caller's PrintFinishCallback wrapped in adapter
 * classes. PDF jobs go through PrintManager with a PrintDocumentAdapterImpl; its fields are filled
 * before print is called, and its job callback is attached once the PrintJob exists. The short
 * overloads pass a null callback or reuse the job name as the document name. createPrintRecord
 * builds an unsaved PrintRecord stamped with the current time.
 */
package com.valtaza.print.lib;

import print.PrintBitmapCallbackAdapter;
import print.PrintUriCallbackAdapter;
import print.PrintUriFinishAdapter;
import print.PrintJobCallbackAdapter;
import print.PrintDocumentAdapterImpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.print.PrintJob;
import android.print.PrintManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.print.PrintHelper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintType;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Holds no instance state: every method here is static.
 */
@Keep
public class Printer {
    public static final String TAG = "Printer";

    /**
     * 是否打印作业已经完成
     */
    public static boolean isPrintJobCompleted() {
        // Uses the application context, so no Activity is needed to query jobs.
        Context ctx = Utils.getApp();
        PrintManager printManager = (PrintManager) ctx.getSystemService(Context.PRINT_SERVICE);
        List<PrintJob> printJobList = printManager.getPrintJobs();
        // A null or empty job list counts as completed, so the result is true.
        if (printJobList != null && printJobList.size() != 0) {
            for (PrintJob job : printJobList) {
                // The first unfinished job ends the loop. True comes back only when every listed
                // job is completed.
                if (!job.isCompleted()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 打印图片
     *
     * @param activity  Activity
     * @param pdfPath   打印作业名称
     * @param imageUri  图片的Uri
     * @param callback  完成Callback
     */
    public static void printBitmap1(Activity activity, @NonNull String pdfPath, Uri imageUri,
                                     @Nullable final PrintFinishCallback callback) {
        // The finish adapter gets the job name and Uri as well as the callback. The deprecated Uri
        // overload below then wraps it again in a PrintUriCallbackAdapter.
        PrintUriFinishAdapter adapter = new PrintUriFinishAdapter(pdfPath, imageUri, callback);
        printBitmap(activity, pdfPath, imageUri, adapter);
    }

    /**
     * 打印PDF
     *
     * @param activity      Activity
     * @param pdfPath       打印作业名称
     * @param pdfUri        PDF的Uri
     * @param printFinishCb 完成Callback
     */
    public static void printDoc(Activity activity, @NonNull String pdfPath, Uri pdfUri,
                                @Nullable final PrintFinishCallback printFinishCb) {
        // The job name also serves as the document name. For example, "a.pdf" names both the job
        // and the document.
        printDoc(activity, pdfPath, pdfPath, pdfUri, printFinishCb);
    }

    /**
     * 打印图片
     *
     * @param activity     Activity
     * @param pdfPath      打印作业名称
     * @param bitmap       图片的Bitmap
     * @param printFinishCb  完成Callback
     */
    public static void printBitmap1(Activity activity, @NonNull String pdfPath, Bitmap bitmap,
                                   @Nullable final PrintFinishCallback printFinishCb) {
        // The caller's callback may be null; it goes to the adapter as given.
        PrintBitmapCallbackAdapter callbackAdapter = new PrintBitmapCallbackAdapter(printFinishCb);
        printBitmap(activity, pdfPath, bitmap, callbackAdapter);
    }

    /**
     * 打印Bitmap图片
     *
     * @param activity Activity
     * @param pdfPath  打印作业名称
     * @param bitmap   Bitmap
     * @param callback 完成Callback
     * @deprecated use {@link #printBitmap1(Activity, String, Bitmap, PrintFinishCallback)}
     */
    @Deprecated
    public static void printBitmap(Activity activity, @NonNull String pdfPath, Bitmap bitmap,
                                   @Nullable final PrintHelper.OnPrintFinishCallback callback) {
        // A new PrintHelper is built for every call.
        PrintHelper printHelper = new PrintHelper(activity);
        printHelper.printBitmap(pdfPath, bitmap, callback);
    }

    /**
     * 打印Uri图像
     *
     * @param activity Activity
     * @param pdfPath  打印作业名称
     * @param imageUri Uri
     * @param callback 完成Callback
     * @deprecated use {@link #printBitmap1(Activity, String, Uri, PrintFinishCallback)}
     */
    @Deprecated
    public static void printBitmap(Activity activity, @NonNull String pdfPath, Uri imageUri,
                                   final PrintHelper.OnPrintFinishCallback callback) {
        PrintHelper printHelper = new PrintHelper(activity);
        try {
            // PrintHelper opens the Uri and throws FileNotFoundException if it cannot. That
            // failure is only printed, and the method returns normally.
            printHelper.printBitmap(pdfPath, imageUri, new PrintUriCallbackAdapter(pdfPath, imageUri, callback));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印PDF文档
     *
     * @param activity      Activity
     * @param printJobName  打印作业名称
     * @param printDocName    PDF文件名称
     * @param pdfUri        PDF的Uri
     * @param printFinishCb 完成Callback
     */
    public static void printDoc(Activity activity, @NonNull String printJobName, @NonNull String printDocName,
                                Uri pdfUri, @Nullable final PrintFinishCallback printFinishCb) {
        // The adapter's activity, name and uri are set before print, which is the call that hands
        // the adapter to the framework.
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapterImpl pdfDocumentAdapter = new PrintDocumentAdapterImpl();
        pdfDocumentAdapter.activity = activity;
        pdfDocumentAdapter.documentName = printDocName;
        pdfDocumentAdapter.uri = pdfUri;
        PrintJob printJob = printManager.print(printJobName, pdfDocumentAdapter, null);
        // Assigned after print returns, because the adapter needs the PrintJob that print creates.
        pdfDocumentAdapter.jobCallback = new PrintJobCallbackAdapter(printJob, printDocName, printJobName, pdfUri, printFinishCb);
    }

    public static PrintRecord createPrintRecord(PrintType printType, String pdfPath, Uri uri) {
        PrintRecord printRecord = new PrintRecord();
        printRecord.setPrintType(printType);
        printRecord.setName(pdfPath);
        printRecord.setUriStr(uri.toString());
        printRecord.setCreatedTime(System.currentTimeMillis());
        return printRecord;
    }

    public static void printBitmap(Activity activity, @NonNull String pdfPath, Bitmap bitmap) {
        // Goes to the Bitmap overload of printBitmap1 with no finish callback.
        printBitmap1(activity, pdfPath, bitmap, null);
    }

    public static void printBitmap(Activity activity, @NonNull String pdfPath, Uri imageUri) {
        // A Uri argument can only match the deprecated Uri overload, which receives a null finish
        // callback.
        printBitmap(activity, pdfPath, imageUri, null);
    }

    public static void printDoc(Activity activity, @NonNull String pdfPath, Uri pdfUri){
        // The job name is reused as the document name.
        printDoc(activity, pdfPath, pdfPath, pdfUri);
    }

    public static void printDoc(Activity activity, @NonNull String printJobName, @NonNull String printDocName,
                                Uri pdfUri) {
        // Runs the full PDF path with no finish callback.
        printDoc(activity, printJobName, printDocName, pdfUri, null);
    }

}
