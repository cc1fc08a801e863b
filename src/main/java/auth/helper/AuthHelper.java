/*
 * Builds the clickable privacy-agreement line shown in a TextView, works out an operator code for
 * the device, and offers small JSON-to-entity and hex helpers. applyPrivacyText calls
 * buildPrivacyText with the configured start and end texts, then adds an optional size span and
 * link handling to the view. buildPrivacyText assembles the message from an operator-specific link
 * plus up to three custom links from UnifyUiConfig, then places colour and click spans by
 * searching the finished string. getOperatorType reads a network JSON report and falls back to
 * isMobileDataEnabled and the SIM operator code. All methods are static and share no state.
 */
package auth.helper;

import textutil.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.r0_2;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.entity.CMPrefetchNumber;
import com.netease.nis.quicklogin.entity.CTLoginAuth;
import com.netease.nis.quicklogin.entity.CTPrefetchNumber;
import com.netease.nis.quicklogin.entity.PreCheckEntity;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.ProtocolNames;
import json.JsonMapper;
import builderutil.StringBuilderUtils;
import span.ProtocolClickSpan;

public final class AuthHelper {
    public static SpannableString buildPrivacyText(int operatorType, UnifyUiConfig uiConfig, String protocolText2Translate, String protocolText2Translate2) {
        boolean hidePrivacySmh = uiConfig.isHidePrivacySmh();
        String startStr = "";
        // The 《 》 marks wrap only the operator link text, and only when isHidePrivacySmh is false.
        if (!hidePrivacySmh) {
            startStr = "《";
        }
        String protocolUrl;
        String protocolText;
        String protocolTitle;
        // Codes 1 and 2 select their own link name, URL and page title; every other code,
        // including 3, 4 and 5, uses the third set.
        switch (operatorType) {
            case 1:
                protocolText = r0_2.e(startStr).append(ProtocolNames.cuProtocolName).toString();
                protocolUrl = ProtocolNames.cuProtocolUrl;
                protocolTitle = uiConfig.getCuProtocolNavTitle();
                break;

            case 2:
                protocolText = r0_2.e(startStr).append(ProtocolNames.ctProtocolName).toString();
                protocolUrl = ProtocolNames.ctProtocolUrl;
                protocolTitle = uiConfig.getCtProtocolNavTitle();
                break;

            default:
                protocolText = r0_2.e(startStr).append(ProtocolNames.cmProtocolName).toString();
                protocolUrl = ProtocolNames.cmProtocolUrl;
                protocolTitle = uiConfig.getCmProtocolNavTitle();
                break;
        }
        // An empty operator-specific title falls back to the shared navigation title.
        if (TextUtils.isEmpty(protocolTitle)) {
            protocolTitle = uiConfig.getProtocolNavTitle();
        }
        if (!hidePrivacySmh) {
            protocolText = StringUtils.concat(protocolText, "》");
        }

        // 自定义协议
        String protocolText2 = uiConfig.getProtocolText();
        String protocolText3 = uiConfig.getProtocol2Text();
        String protocolText4 = uiConfig.getProtocol3Text();

        String protocolConnect1 = uiConfig.getProtocolConnect();
        String protocolConnect2 = uiConfig.getUserProtocolConnect();

        StringBuilder stringBuilder = StringBuilderUtils.of(protocolText2Translate, protocolText);
        // protocolText3 and protocolText4 both follow the same user connector; the colouring below
        // tells the two apart by first and last occurrence.
        if (!TextUtils.isEmpty(protocolText2)) {
            stringBuilder.append(protocolConnect1);
            stringBuilder.append(protocolText2);
        }
        if (!TextUtils.isEmpty(protocolText3)) {
            stringBuilder.append(protocolConnect2);
            stringBuilder.append(protocolText3);
        }
        if (!TextUtils.isEmpty(protocolText4)) {
            stringBuilder.append(protocolConnect2);
            stringBuilder.append(protocolText4);
        }
        stringBuilder.append(protocolText2Translate2);

        String messageStr = stringBuilder.toString();
        // The operator link gets a click span of type 1 whatever the colour settings are; the
        // custom links get types 2, 3 and 4 further down.
        SpannableString spannableString = new SpannableString(messageStr);
        //添加点击事件
        spannableString.setSpan(new ProtocolClickSpan(uiConfig.getClickEventListener(), protocolUrl, protocolTitle, 1), messageStr.indexOf(protocolText), messageStr.indexOf(protocolText) + protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int newProtocolColor = messageStr.indexOf(protocolText);
        int probrivacyprotocolcolor = uiConfig.getPrivacyProtocolColor();
        // A colour of 0 means unset. The click spans for protocolText2, protocolText3 and
        // protocolText4 are attached only inside this branch, so those links are tappable only
        // when a protocol colour is configured.
        if (probrivacyprotocolcolor != 0) {
            // 协议栏颜色
            spannableString.setSpan(new ForegroundColorSpan(probrivacyprotocolcolor), messageStr.indexOf(protocolText), newProtocolColor + protocolText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(protocolText2)) {
                // Searching from the end of the operator link stops a match inside the leading
                // text or the operator name from being picked.
                int start = messageStr.indexOf(protocolText2, newProtocolColor + protocolText.length());

                spannableString.setSpan(new ForegroundColorSpan(probrivacyprotocolcolor), start, start + protocolText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The opened page's title is the custom nav title when one is set, otherwise the
                // link text itself.
                spannableString.setSpan(!TextUtils.isEmpty(uiConfig.getCustomProtocolNavTitle()) ? new ProtocolClickSpan(uiConfig.getClickEventListener(), uiConfig.getProtocolLink(), uiConfig.getCustomProtocolNavTitle(), 2)
                        : new ProtocolClickSpan(uiConfig.getClickEventListener(), uiConfig.getProtocolLink(), protocolText2, 2), start, start + protocolText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(protocolText3)) {
                // The search starts at the first user connector, which sits directly before
                // protocolText3.
                int newProtocolColor2 = messageStr.indexOf(protocolText3, messageStr.indexOf(protocolConnect2));
                spannableString.setSpan(new ForegroundColorSpan(probrivacyprotocolcolor), newProtocolColor2, newProtocolColor2 + protocolText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(!TextUtils.isEmpty(uiConfig.getCustomProtocol2NavTitle()) ? new ProtocolClickSpan(uiConfig.getClickEventListener(), uiConfig.getProtocol2Link(), uiConfig.getCustomProtocol2NavTitle(), 3)
                        : new ProtocolClickSpan(uiConfig.getClickEventListener(), uiConfig.getProtocol2Link(), protocolText3, 3), newProtocolColor2, newProtocolColor2 + protocolText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(protocolText4)) {
                // Also searches from the first user connector, taking the first occurrence of
                // protocolText4 after it.
                int newProtocolColor3 = messageStr.indexOf(protocolText4, messageStr.indexOf(protocolConnect2));
                spannableString.setSpan(new ForegroundColorSpan(probrivacyprotocolcolor), newProtocolColor3, newProtocolColor3 + protocolText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(!TextUtils.isEmpty(uiConfig.getCustomProtocol3NavTitle()) ? new ProtocolClickSpan(uiConfig.getClickEventListener(), uiConfig.getProtocol3Link(), uiConfig.getCustomProtocol3NavTitle(), 4)
                        : new ProtocolClickSpan(uiConfig.getClickEventListener(), uiConfig.getProtocol3Link(), protocolText4, 4), newProtocolColor3, newProtocolColor3 + protocolText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // A colour of 0 leaves the plain text uncoloured; otherwise the colour goes on the leading
        // text, each connector in use and the end text.
        int pritextcolor = uiConfig.getPrivacyTextColor();
        // The leading-text span runs from the first occurrence of the start text up to the start
        // of the operator link, so anything between them is coloured too.
        if (pritextcolor != 0) {
            // 设置开头结尾文字颜色
            spannableString.setSpan(new ForegroundColorSpan(pritextcolor), messageStr.indexOf(protocolText2Translate), messageStr.indexOf(protocolText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 自定义协议连接文字
            if (!TextUtils.isEmpty(protocolText2)) {
                int c = messageStr.indexOf(protocolConnect1);
                spannableString.setSpan(new ForegroundColorSpan(pritextcolor), c, c + protocolConnect1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(protocolText3)) {
                // With both protocolText3 and protocolText4 present, indexOf finds the connector
                // before protocolText3 and lastIndexOf below finds the one before protocolText4.
                int c = messageStr.indexOf(protocolConnect2);
                spannableString.setSpan(new ForegroundColorSpan(pritextcolor), c, c + protocolConnect2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(protocolText4)) {
                int c = messageStr.lastIndexOf(protocolConnect2);
                spannableString.setSpan(new ForegroundColorSpan(pritextcolor), c, c + protocolConnect2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The end span runs from the first occurrence of the end text to the end of the
            // message.
            if (!TextUtils.isEmpty(protocolText2Translate2)) {
                spannableString.setSpan(new ForegroundColorSpan(pritextcolor), messageStr.indexOf(protocolText2Translate2), messageStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    // 按类型解析 JSON
    public static Object parseEntity(Class className, String j) {
        // The no-argument constructor is called only so instanceof can test the type; j is then
        // mapped into the first listed class that matches. Any other class, or an exception from
        // instantiation or parsing, yields null after logging. Because instanceof also matches
        // subclasses, a subclass of a listed type is parsed as that listed type.
        try {
            Object instance = className.newInstance();
            if (instance instanceof PreCheckEntity) {
                return new JsonMapper().build().fromJson(j, PreCheckEntity.class);
            }
            if (instance instanceof PreCheckEntity.Data) {
                return new JsonMapper().build().fromJson(j, PreCheckEntity.Data.class);
            }

            if (instance instanceof CTPrefetchNumber) {
                return new JsonMapper().build().fromJson(j, CTPrefetchNumber.class);
            }

            if (instance instanceof CMPrefetchNumber) {
                return new JsonMapper().build().fromJson(j, CMPrefetchNumber.class);
            }

            if (instance instanceof CTLoginAuth) {
                return new JsonMapper().build().fromJson(j, CTLoginAuth.class);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    /**
     * Encodes each byte of the string's platform-default-charset bytes as two lowercase hex
     * digits, e.g. "A" (0x41) gives "41"; an empty string gives "".
     */
    public static String toHex(String stringText) {
        StringBuilder sb = new StringBuilder();
        byte[] bs = stringText.getBytes();
        int bit;
        for (byte value : bs) {
            // Masking turns negative bytes into 0 to 255, so byte -1 becomes 255 and "ff" rather
            // than "ffffffff".
            bit = value & 0x0FF;
            // Values below 16 get a leading zero, e.g. 10 becomes "0a", so every byte is exactly
            // two characters.
            if (Integer.toHexString(bit).length() == 1) {
                sb.append("0");
                sb.append(Integer.toHexString(bit));
            } else {
                sb.append(Integer.toHexString(bit));
            }
        }
        return sb.toString();
    }

    /**
     * Builds the line with the configured start and end texts, optionally resizes the start text,
     * then installs the result on tv.
     */
    public static void applyPrivacyText(int operatorType, UnifyUiConfig config, TextView tv) {
        // 构建协议文字
        SpannableString ss =
                buildPrivacyText(operatorType, config,
                        config.getPrivacyTextStart(), config.getPrivacyTextEnd());

        // 识别用户自设大小
        if (config.getPrivacyTextStartSize() != 0.0f) {
            Context ctx = tv.getContext();
            // Converts sp to pixels with the display's scaled density, e.g. 14 sp at a scaled
            // density of 3 gives 42 px; the int cast drops any fraction.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyTextStartSize(), ctx.getResources().getDisplayMetrics());
            // The size span covers characters 0 up to the length of the start text, so it sizes
            // only the start text when the message begins with it.
            ss.setSpan(new AbsoluteSizeSpan(px), 0, config.getPrivacyTextStart().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 一次性设置
        tv.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod lets the click spans receive taps, and the transparent highlight
        // hides the background over a tapped link.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    // 获取运营商类型
    public static int getOperatorType(Context context) throws JSONException {
        // Returns 1, 2 or 3 for a recognised operator, 4 when networktype is "2" and mobile data
        // is off, and 5 when the environment check fails or no operator is recognised.
        int operatorType = 5;
        boolean authEnvScan = true;
        JSONObject checkNetWorkJson = GenAuthnHelper.getInstance(context).getNetworkType(context);
        Logger.d("checkNetWork [callback]" + checkNetWorkJson.toString());
        if (checkNetWorkJson.has("networktype")) {
            String dataString = checkNetWorkJson.getString("networktype");
            // Network types "1" and "3" pass directly, "2" passes only with mobile data on, and
            // any other value fails the check.
            switch (dataString) {
                case "1":
                case "3":
                    authEnvScan = true;
                    break;
                case "2":
                    // 移动数据未开启
                    if (!isMobileDataEnabled(context)) {
                        return 4;
                    }
                    authEnvScan = true;
                    break;
                default:
                    authEnvScan = false;
                    break;
            }
        } else {
            // Without a networktype entry, the mobile-data state alone decides whether detection
            // goes on.
            authEnvScan = isMobileDataEnabled(context);
        }
        // A failed check returns 5 without looking at any operator information.
        if (!authEnvScan) {
            return operatorType;
        }
        // The report's codes are remapped: "1" gives 2, "2" gives 3, "3" gives 1, and any other
        // value returns 5 without consulting the SIM.
        if (checkNetWorkJson.has("operatortype")) {
            String st = checkNetWorkJson.getString("operatortype");
            if ("1".equals(st)) {
                operatorType = 2;
            } else if ("2".equals(st)) {
                operatorType = 3;
            } else if ("3".equals(st)) {
                operatorType = 1;
            }
            return operatorType;
        } else {
            try {
                // Fallback on the SIM operator code: the listed codes map to 2, 3 or 1; an empty
                // or unlisted code, or any exception (which is logged), leaves 5.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String operator = telephonyManager.getSimOperator();
                if (!TextUtils.isEmpty(operator)) {
                    switch (operator) {
                        case "46000":
                        case "46002":
                        case "46004":
                        case "46007":
                        case "46008":
                            operatorType = 2;
                            break;
                        case "46001":
                        case "46006":
                        case "46009":
                            operatorType = 3;
                            break;
                        case "46003":
                        case "46005":
                        case "46011":
                            operatorType = 1;
                            break;
                        default:
                            operatorType = 5;
                            break;
                    }
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            return operatorType;
        }
    }

    /**
     * Calls ConnectivityManager's getMobileDataEnabled through reflection; any failure, such as
     * the method being absent or the invocation throwing, is logged and reported as false.
     */
    public static boolean isMobileDataEnabled(Context context) {
        boolean isOpen;
        try {
            ConnectivityManager cmMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            isOpen = (boolean) method.invoke(cmMgr);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            isOpen = false;
        }
        return isOpen;
    }
}
