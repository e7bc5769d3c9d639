/*
 * Saves a PDF response body to app-internal storage on an IO thread, then opens it in an external
 * viewer on the main thread through a FileProvider content URI. savePdf does the blocking copy and
 * returns the file, or shows a toast and returns null when an IOException occurs.
 * downloadAndOpenPdf wraps savePdf in an Observable and handles the result in an anonymous
 * subscriber. finishCallback is invoked on error, on completion, and just before a viewer is
 * launched.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfDownloader {
  public static final Companion companion = new Companion();

  public final void downloadAndOpenPdf(final Activity activity, final ResponseBody response,
      final String fileName, final kotlin.jvm.functions.Function0<kotlin.Unit> finishCallback) {
    io.reactivex.Observable<File> fileObservable = io.reactivex.Observable.fromCallable(() -> savePdf(response, activity, fileName, finishCallback));
    // fromCallable defers the copy until subscription. subscribeOn runs it on the IO scheduler,
    // and observeOn delivers the result on the main thread for the UI work.
    io.reactivex.Observable<File> observable = fileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    observable.subscribe(new tt.AOvrItB5lSfdYzSxhsPs<File>() {
      @Override
      public void subscribeActual(io.reactivex.Observer<? super File> observer) {
      }

      @Override
      public void onNext(File file) {
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        String authority = activity.getApplicationContext().getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The activity starts only when some app resolves the intent, which avoids
        // ActivityNotFoundException; if none does, nothing opens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
          finishCallback.invoke();
          activity.startActivity(intent);
        }
      }

      @Override
      public void onError(Throwable e) {
        ToastHelper.showToastOnClick("Some error occurred please try again", null);
        finishCallback.invoke();
      }

      @Override
      public void onComplete() {
        finishCallback.invoke();
      }

      @Override
      public void onSubscribe(io.reactivex.disposables.Disposable d) {
      }
    });
  }

  public static final File savePdf(ResponseBody response, Activity activity, String fileName,
      kotlin.jvm.functions.Function0 finishCallback) {
    File file;
    try {
      InputStream bis = new BufferedInputStream(response.byteStream());
      File f = new File(activity.getFilesDir(),"");
      f.mkdir();
      // An existing file with the same name is overwritten, because FileOutputStream truncates it.
      File pdfFile = new File(f, fileName + ".pdf");
      OutputStream output = new FileOutputStream(pdfFile);
      byte[] data = new byte[16384];

      int count;
      // Copies in 16 KB chunks until read returns -1 at end of stream.
      while((count = bis.read(data)) != -1) {
         output.write(data, 0, count);
      }

      output.flush();
      output.close();
      bis.close();
      file = pdfFile;
   } catch (IOException e) {
      ToastHelper.showToastOnClick("Some error occurred please try again", null);
      finishCallback.invoke();
      e.printStackTrace();
      file = null;
   }

    return file;
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
