/*
 * Static helpers that fetch images over HttpURLConnection. One streams a URL into a given file.
 * One decodes a URL into a Bitmap downsampled to an ImageView's size. One downloads a zip to
 * external storage, decodes each entry into a Bitmap and posts the list to a Handler. Each helper
 * blocks on network I/O, and Android rejects network access on the main thread, so callers need a
 * worker thread. Failures are printed and turned into false, null or no message, never thrown.
 */
package com.gardabex.hobby.discovery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownloadImgUtils {
    /**
     * 根据url下载图片并保存
     * @param urlStr 图片地址
     * @param file   保存的文件
     * @return 是否下载成功
     */
    public static boolean downloadImgByUrl(String urlStr,File file){
        // Becomes true only after every byte has been copied and flushed. Any exception on the way
        // leaves it false.
        boolean flag = false;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[512];
            int len = 0;
            // Copies in 512-byte chunks until read returns -1 at the end of the stream.
            while((len = is.read(buffer))!=-1){
                fos.write(buffer, 0, len);
            }
            fos.flush();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            // Errors while closing are swallowed, so they cannot change a result that was already
            // decided.
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

        return flag;
    }

    /**
     * 根据图片的url路径获得Bitmap对象
     */
    public static Bitmap downloadImgByUrl(String urlStr,ImageView imageView){
        FileOutputStream fos=null;
        BufferedInputStream bis=null;
        HttpURLConnection connection = null;
        try {
            Bitmap bitmap = null;
            URL url=new URL(urlStr);
            connection=(HttpURLConnection)url.openConnection();
            bis=new BufferedInputStream(connection.getInputStream());
            // The mark has no practical limit, so the bounds pass may read the whole image and
            // reset still rewinds.
            bis.mark(Integer.MAX_VALUE);
            BitmapFactory.Options options = new BitmapFactory.Options();

            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns
            // no Bitmap, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bis, null, options);

            ImageSizeUtil.ImageSize imageViewSize= ImageSizeUtil.getImageViewSize(imageView);
            // Sets the sample factor from the image bounds and the view's size. A factor of 4
            // makes a 4000x3000 image decode at about 1000x750.
            options.inSampleSize= ImageSizeUtil.caculateInSampleSize(options,imageViewSize.width,imageViewSize.height);
            options.inJustDecodeBounds = false;

            // Rewinds to the mark so the pixel pass decodes from the first byte. Without this, it
            // would start wherever the bounds pass stopped reading.
            bis.reset();
            bitmap = BitmapFactory.decodeStream(bis, null, options);
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a malformed URL or a reset past an invalid mark, yields null.
            return null;
        }finally{
            if(bis!=null){
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 下载zip文件，解析其中的图片并通过handler发送
     */
    public static void downloadZipFileByUrl(String urlStr, String fileName, final Handler handler){
        FileOutputStream fos=null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int result = connection.getResponseCode();
            // On a non-200 response the method logs the status message and returns. The handler
            // gets no message on this path.
            if(result != HttpURLConnection.HTTP_OK){
                Log.d("zhu", "urlconnection result - "+connection.getResponseMessage());
                return ;
            }
            // The zip is saved at the root of external storage as fileName plus ".zip". An
            // existing file is truncated by FileOutputStream and overwritten.
            File sdCardRoot = Environment.getExternalStorageDirectory();
            if(!sdCardRoot.exists()){
                sdCardRoot.mkdirs();
            }
            File zipFile = new File(sdCardRoot, fileName+".zip");
            if(!zipFile.exists()){
                zipFile.createNewFile();
            }
            fos = new FileOutputStream(zipFile);
            InputStream is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len=is.read(buffer))>0){
                fos.write(buffer, 0, len);
            }
            // Decoding runs on this thread before the message is posted, so the handler receives
            // finished Bitmaps. If the zip cannot be read, the list is null and null is still
            // sent.
            ArrayList<Bitmap> bitmaps = getBitmapsFromZip(zipFile);
            Message message = Message.obtain();
            // A receiving handler must match this what code and the bundle key set below to find
            // the list.
            message.what = 10000;
            Bundle data = new Bundle();
            data.putSerializable("123",bitmaps);
            message.setData(data);
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            try {
                if(fos!=null){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取zip文件，获取里面的图片文件，并封装成bitmap集合；出错时返回null
     */
    public static ArrayList<Bitmap> getBitmapsFromZip(File zipFile) {
        // Stays null if opening the zip fails. Otherwise it starts as an empty list, so a zip with
        // no decodable images yields an empty list rather than null.
        ArrayList<Bitmap> bitmaps = null;
        ZipFile zip;
        try {
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            bitmaps = new ArrayList<>();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                InputStream inputStream = zip.getInputStream(zipEntry);
                // Entries that are not images, including directory entries, decode to null and are
                // skipped by the check below.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // 如果能从流中解析出Bitmap才加入集合中
                if (null != bitmap) {
                    bitmaps.add(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway through discards the Bitmaps already decoded and returns null.
            bitmaps = null;
        }
        return bitmaps;
    }
}
