/*
 * Sends HTTP POST requests with HttpURLConnection, either as a plain form or as an encrypted,
 * signed multipart upload. The multipart post merges the caller's params with base request info
 * and adds a fresh secret. It then encrypts the whole map into a single params value and signs
 * that value together with the Base64 image and the signing key. The reply must be an encrypted
 * ResultResponse, and its decrypted ResultInfo must carry a signature over data, the same secret
 * and the signing key. Data is returned only when that signature matches. Every kind of failure
 * comes back as the same empty string, so callers cannot tell the causes apart.
 */
package com.telbevo.sdk.net;

import android.content.Context;

import com.telbevo.sdk.entity.FormFile;
import com.telbevo.sdk.entity.ResultInfo;
import com.telbevo.sdk.entity.ResultResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.util.BASE64Encoder;
import com.telbevo.sdk.util.MapUtil;
import com.telbevo.sdk.util.TelbevoEncrypt;
import com.telbevo.sdk.util.ShaMD5Utils;
import com.telbevo.sdk.util.StringRandom;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpRequester {

    /**
     * Shared by both methods as the connect timeout and the read timeout: 10 seconds.
     */
    private static int timeoutMillis = 10 * 1000;

    /**
     * Returns the verified data string, or the first body line when the status is not 200. It
     * returns an empty string after any exception, an unparsable reply, a decryption failure or a
     * signature mismatch. formFile and its bytes must not be null, because they are encoded before
     * the try block, so a null throws to the caller.
     */
    public static String post(Context context, String signingKey, String url, Map requestParams, FormFile
            formFile) {
        HttpURLConnection httpURLConnection = null;
        Map params = MapUtil.getRequestMap(context, requestParams);  //生成基础信息
        String prefix = "--";
        String lineEnd = "\r\n";
        String PREFIX = "--", LINEND = "\r\n";
        String MULTIPART_FROM_DATA = "multipart/form-data";
        String CHARSET = "UTF-8";
        String BOUNDARY = UUID.randomUUID().toString();//边界标识 随机生成
        //加密
        String ecryptitem = StringRandom.getStringRandom();//随机数：词干
        String timestamp = System.currentTimeMillis() + "";//时间戳
        // The secret has the form millis + "." + random stem. It is sent inside the encrypted
        // params and kept here to check the reply signature further down.
        final String secretdemo = timestamp + "." + ecryptitem; //secret

        params.put("secret", secretdemo);
        String pass = TelbevoEncrypt.seckenencrypt(params, context);
        // After clearing and refilling, exactly two text fields go on the wire: params, holding
        // the encrypted map, and sha1_signature.
        params.clear();
        params.put("params", pass);  //加密后的参数
        BASE64Encoder base64Encoder = new BASE64Encoder();
        String encodeImage = base64Encoder.encode(formFile.dates);
        // The signature input is the encrypted params, then the Base64 image, then the signing
        // key, joined with no separators, so the server must rebuild it in this same order.
        String str = pass + encodeImage + signingKey;
        String sha1_signature = ShaMD5Utils.SHA1(str);

        params.put("sha1_signature", sha1_signature);

        String msg = "";
        try {
            URL url1 = new URL(url);
            httpURLConnection = (HttpURLConnection) url1
                    .openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setConnectTimeout(timeoutMillis);
            httpURLConnection.setReadTimeout(timeoutMillis);
            // A chunk length of 0 selects the default chunk size, so the body is streamed without
            // a Content-Length header.
            httpURLConnection.setChunkedStreamingMode(0);
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", CHARSET);
            httpURLConnection.setRequestProperty("Content-Type",
                    MULTIPART_FROM_DATA + ";boundary=" + BOUNDARY);
            // Each text field becomes one part: --BOUNDARY and CRLF, a Content-Disposition line
            // with the field name, an 8bit transfer-encoding line, a blank line, then the value
            // and CRLF. With the map above, this writes two such parts, params and sha1_signature.
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : ((Map<String, String>) params)
                    .entrySet()) {
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINEND);
                sb.append("Content-Disposition: form-data; name=\""
                        + entry.getKey() + "\"" + LINEND);
                sb.append("Content-Transfer-Encoding: 8bit" + LINEND);
                sb.append(LINEND);
                sb.append(entry.getValue());
                sb.append(LINEND);
            }
            DataOutputStream outStream = new DataOutputStream(
                    httpURLConnection.getOutputStream());
            // getBytes() with no argument encodes the part headers and values in the platform
            // default charset.
            outStream.write(sb.toString().getBytes());

            String filename = formFile.fileName;
            String inputName = formFile.inputStreamKey;
            sb = new StringBuilder();
            sb.append(prefix);
            sb.append(BOUNDARY);
            sb.append(lineEnd);
            sb.append("Content-Disposition: form-data; name=\"" + inputName
                    + "\"; filename=\"" + filename + "\"" + lineEnd);

            // The file part is always labelled image/jpg, whatever the bytes hold.
            sb.append("Content-Type: image/jpg; charset=" + CHARSET + lineEnd);
            sb.append(lineEnd);
            outStream.write(sb.toString().getBytes());
            outStream.write(formFile.dates);
            outStream.write(LINEND.getBytes());

            // The closing delimiter is --BOUNDARY-- followed by CRLF, which marks the end of the
            // multipart body for the server.
            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
            outStream.write(end_data);
            outStream.flush();
            int code = httpURLConnection.getResponseCode();
            InputStream is = httpURLConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            // Only the first line of the reply is read, so the body is expected to be a single
            // line of JSON.
            String body = br.readLine();
            httpURLConnection.disconnect();
            // For statuses of 400 and above, getInputStream has already thrown and control went to
            // the catch blocks. Any other non-200 status returns this line without decryption or
            // checks.
            if (code != 200)
                return body;


            ResultResponse resultBean = (ResultResponse) GsonTools.getPerson(body, ResultResponse.class);
            if (resultBean == null)
                return msg;

            String decryptresult = "";
            try {
                decryptresult = TelbevoEncrypt.seckendecode(resultBean.params, context);
            } catch (Exception e) {
                return msg;
            }
            ResultInfo resultInfo = (ResultInfo) GsonTools.getPerson(decryptresult, ResultInfo.class);
            if (resultInfo == null)
                return msg;
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append(resultInfo.data);
            stringBuffer.append(secretdemo);
            stringBuffer.append(signingKey);
            // The expected signature is SHA1(data + secret + signingKey), using the secretdemo
            // sent with this request, so a reply built for a different secret fails the check.
            String signkey = ShaMD5Utils.SHA1(stringBuffer.toString());

            if (signkey.equals(resultInfo.signature)) {
                return resultInfo.data;
            } else {
                return msg;
            }
        } catch (MalformedURLException e1) {
            return msg;
        } catch (SocketTimeoutException e) {
            return msg;
        } catch (ConnectTimeoutException e) {
            return msg;
        } catch (IOException e) {
            return msg;
        } catch (Exception e) {
            return msg;
        } finally {
            // Also covers exits through the catch blocks, where the earlier disconnect call was
            // skipped.
            if (httpURLConnection != null) httpURLConnection.disconnect();
        }
    }

    // 普通post请求 不处理任何信息
    public static String post(String url, Map params) {
        // Returns the first response line on a 200 status and null on any other status. It returns
        // an empty string after any exception, including a failed connection or a null key or
        // value in the map.
        String str = "";
        try {
            URL postUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) postUrl
                    .openConnection();
            httpURLConnection.setRequestMethod("POST");
            // 读取超时时间
            httpURLConnection.setReadTimeout(timeoutMillis);
            // 超时时间
            httpURLConnection.setConnectTimeout(timeoutMillis);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoOutput(true);
            StringBuffer stringBuffer = new StringBuffer();
            for (Map.Entry<String, String> entry : ((Map<String, String>) params).entrySet()) {
                // Each pair is URL-encoded as UTF-8 and prefixed with &. For example, {a=1, b=x y}
                // builds &a=1&b=x+y.
                stringBuffer.append("&").append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));

            }
            // Cutting the first character removes the leading &, so the example becomes a=1&b=x+y.
            // An empty map makes substring(1, 0) throw, and the catch turns that into an empty
            // string.
            byte[] data = stringBuffer.toString()
                    .substring(1, stringBuffer.length()).getBytes();

            // URL-encoded text is pure ASCII, so the default charset in getBytes() does not change
            // these bytes.
            httpURLConnection.getOutputStream().write(data);

            if (httpURLConnection.getResponseCode() != 200)
                return null;
            InputStream result = httpURLConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(result, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            str = br.readLine();
            httpURLConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;

    }

}
