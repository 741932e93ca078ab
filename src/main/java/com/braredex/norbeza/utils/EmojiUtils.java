/*
 * Turns bracketed emoji tokens such as "[微笑]" in text into image spans, and masks e-mail addresses
 * and phone numbers. The token list drives both the picker pages built at class load and the check
 * in buildEmojiTextScaled. A separate map links drawable names to tokens, and loadEmojiBitmap
 * walks it backwards through findEmojiKeys to find a drawable for a token and decode it. Both
 * static blocks run when the class loads, so the pages and the map are filled before any method
 * runs. Each match is scaled and spanned in turn, then the builder is handed to
 * SpannableHelper.process.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Patterns;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {
    // 每页表情个数
    private static final int EMOJIS_PER_PAGE = 24;

    /**
     * Display tokens in picker order; 104 entries. "[删除]" sits at indices 23, 47, 71, 95 and 103,
     * the last slot of each page of 24 and of the 8-token final page. A token must appear here for
     * buildEmojiTextScaled to convert it.
     */
    private static String[] EMOJI_NAMES = new String[]{
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡]", "[大哭]",
            "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[囧]", "[抓狂]", "[吐]", "[偷笑]",
            "[愉快]", "[白眼]", "[傲慢]", "[删除]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[悠闲]", "[奋斗]",
            "[咒骂]", "[疑问]", "[嘘]", "[晕]", "[衰]", "[骷髅]", "[敲打]", "[再见]", "[擦汗]", "[抠鼻]",
            "[鼓掌]", "[坏笑]", "[左哼哼]", "[右哼哼]", "[哈欠]", "[鄙视]", "[委屈]", "[删除]", "[快哭了]", "[阴险]",
            "[亲亲]", "[可怜]", "[菜刀]", "[西瓜]", "[啤酒]", "[咖啡]", "[猪头]", "[玫瑰]", "[凋谢]", "[嘴唇]",
            "[爱心]", "[心碎]", "[蛋糕]", "[boom]", "[便便]", "[月亮]", "[太阳]", "[拥抱]", "[强]", "[弱]",
            "[握手]", "[删除]", "[胜利]", "[抱拳]", "[勾引]", "[拳头]", "[OK]", "[跳跳]", "[发抖]", "[怄火]",
            "[转圈]", "[高兴]", "[口罩]", "[笑哭]", "[吐舌头]", "[傻呆]", "[恐惧]", "[悲伤]", "[不屑]", "[嘿哈]",
            "[捂脸]", "[奸笑]", "[机智]", "[皱眉]", "[耶]", "[删除]", "[鬼脸]", "[合十]", "[加油]", "[庆祝]",
            "[礼物]", "[红包]", "[鸡]", "[删除]"};

    /**
     * Token lists per page, filled once at class load by the block below; each inner list holds at
     * most EMOJIS_PER_PAGE tokens.
     */
    public static List<List<String>> EMOJI_PAGES = new ArrayList<List<String>>();
    static {
        // Ceiling division: 104 tokens over 24 per page gives 4 full pages plus 1 for the
        // remaining 8, so 5 pages.
        int pageSize = EMOJI_NAMES.length / EMOJIS_PER_PAGE + (EMOJI_NAMES.length % EMOJIS_PER_PAGE == 0 ? 0 : 1);
        for (int index = 0; index < pageSize; index++) {
            List<String> list = new ArrayList<String>();
            int min = index * EMOJIS_PER_PAGE;
            // Clamps the end of the last page, e.g. page 4 runs from 96 to min(120, 104) = 104.
            int max = Math.min(min + EMOJIS_PER_PAGE, EMOJI_NAMES.length);
            for (int innerIndex = min; innerIndex < max; innerIndex += 1) {
                list.add(EMOJI_NAMES[innerIndex]);
            }
            EMOJI_PAGES.add(list);
        }
    }

    /**
     * 文字格式表情识别
     */
    private static Pattern EMOJI_PATTERN = Pattern.compile("\\[[\\u4E00-\\u9FA5_a-zA-Z0-9]*\\]");

    /**
     * 表情文字和资源名之间的映射关系
     */
    private static Map<String, String> EMOJI_MAP = new HashMap<>(10);

    static {
        // Keys are drawable resource names and values are display tokens. Several keys share
        // "[删除]", so a token lookup can yield more than one name. Positions here do not always
        // line up with EMOJI_NAMES, e.g. key 15 holds "[囧]" while EMOJI_NAMES[15] is "[难过]", so
        // lookups go by token text, not by index.
        EMOJI_MAP.put("nomal_emoji_0", "[微笑]");
        EMOJI_MAP.put("nomal_emoji_1", "[撇嘴]");
        EMOJI_MAP.put("nomal_emoji_2", "[色]");
        EMOJI_MAP.put("nomal_emoji_3", "[发呆]");
        EMOJI_MAP.put("nomal_emoji_4", "[得意]");
        EMOJI_MAP.put("nomal_emoji_5", "[流泪]");
        EMOJI_MAP.put("nomal_emoji_6", "[害羞]");
        EMOJI_MAP.put("nomal_emoji_7", "[闭嘴]");
        EMOJI_MAP.put("nomal_emoji_8", "[睡]");
        EMOJI_MAP.put("nomal_emoji_9", "[大哭]");

        EMOJI_MAP.put("nomal_emoji_10", "[尴尬]");
        EMOJI_MAP.put("nomal_emoji_11", "[发怒]");
        EMOJI_MAP.put("nomal_emoji_12", "[调皮]");
        EMOJI_MAP.put("nomal_emoji_13", "[呲牙]");
        EMOJI_MAP.put("nomal_emoji_14", "[惊讶]");
        EMOJI_MAP.put("nomal_emoji_15", "[囧]");
        EMOJI_MAP.put("nomal_emoji_16", "[难过]");
        EMOJI_MAP.put("nomal_emoji_17", "[抓狂]");
        EMOJI_MAP.put("nomal_emoji_18", "[吐]");
        EMOJI_MAP.put("nomal_emoji_19", "[偷笑]");

        EMOJI_MAP.put("nomal_emoji_20", "[愉快]");
        EMOJI_MAP.put("nomal_emoji_21", "[白眼]");
        EMOJI_MAP.put("nomal_emoji_22", "[傲慢]");
        EMOJI_MAP.put("nomal_emoji_23", "[删除]");
        EMOJI_MAP.put("nomal_emoji_24", "[困]");
        EMOJI_MAP.put("nomal_emoji_25", "[惊恐]");
        EMOJI_MAP.put("nomal_emoji_26", "[流汗]");
        EMOJI_MAP.put("nomal_emoji_27", "[憨笑]");
        EMOJI_MAP.put("nomal_emoji_28", "[悠闲]");
        EMOJI_MAP.put("nomal_emoji_29", "[奋斗]");

        EMOJI_MAP.put("nomal_emoji_30", "[咒骂]");
        EMOJI_MAP.put("nomal_emoji_31", "[疑问]");
        EMOJI_MAP.put("nomal_emoji_32", "[嘘]");
        EMOJI_MAP.put("nomal_emoji_33", "[晕]");
        EMOJI_MAP.put("nomal_emoji_34", "[衰]");
        EMOJI_MAP.put("nomal_emoji_35", "[骷髅]");
        EMOJI_MAP.put("nomal_emoji_36", "[敲打]");
        EMOJI_MAP.put("nomal_emoji_37", "[再见]");
        EMOJI_MAP.put("nomal_emoji_38", "[擦汗]");
        EMOJI_MAP.put("nomal_emoji_39", "[抠鼻]");

        EMOJI_MAP.put("nomal_emoji_40", "[鼓掌]");
        EMOJI_MAP.put("nomal_emoji_41", "[坏笑]");
        EMOJI_MAP.put("nomal_emoji_42", "[左哼哼]");
        EMOJI_MAP.put("nomal_emoji_43", "[右哼哼]");
        EMOJI_MAP.put("nomal_emoji_44", "[哈欠]");
        EMOJI_MAP.put("nomal_emoji_45", "[鄙视]");
        EMOJI_MAP.put("nomal_emoji_46", "[委屈]");
        EMOJI_MAP.put("nomal_emoji_47", "[删除]");
        EMOJI_MAP.put("nomal_emoji_48", "[快哭了]");
        EMOJI_MAP.put("nomal_emoji_49", "[阴险]");

        EMOJI_MAP.put("nomal_emoji_50", "[亲亲]");
        EMOJI_MAP.put("nomal_emoji_51", "[可怜]");
        EMOJI_MAP.put("nomal_emoji_52", "[菜刀]");
        EMOJI_MAP.put("nomal_emoji_53", "[西瓜]");
        EMOJI_MAP.put("nomal_emoji_54", "[啤酒]");
        EMOJI_MAP.put("nomal_emoji_55", "[咖啡]");
        EMOJI_MAP.put("nomal_emoji_56", "[猪头]");
        EMOJI_MAP.put("nomal_emoji_57", "[玫瑰]");
        EMOJI_MAP.put("nomal_emoji_58", "[凋谢]");
        EMOJI_MAP.put("nomal_emoji_59", "[嘴唇]");

        EMOJI_MAP.put("nomal_emoji_60", "[爱心]");
        EMOJI_MAP.put("nomal_emoji_61", "[心碎]");
        EMOJI_MAP.put("nomal_emoji_62", "[蛋糕]");
        EMOJI_MAP.put("nomal_emoji_63", "[boom]");
        EMOJI_MAP.put("nomal_emoji_64", "[便便]");
        EMOJI_MAP.put("nomal_emoji_65", "[月亮]");
        EMOJI_MAP.put("nomal_emoji_66", "[太阳]");
        EMOJI_MAP.put("nomal_emoji_67", "[拥抱]");
        EMOJI_MAP.put("nomal_emoji_68", "[强]");
        EMOJI_MAP.put("nomal_emoji_69", "[弱]");

        EMOJI_MAP.put("nomal_emoji_70", "[握手]");
        EMOJI_MAP.put("nomal_emoji_71", "[删除]");
        EMOJI_MAP.put("nomal_emoji_72", "[胜利]");
        EMOJI_MAP.put("nomal_emoji_73", "[抱拳]");
        EMOJI_MAP.put("nomal_emoji_74", "[勾引]");
        EMOJI_MAP.put("nomal_emoji_75", "[拳头]");
        EMOJI_MAP.put("nomal_emoji_76", "[OK]");
        EMOJI_MAP.put("nomal_emoji_77", "[跳跳]");
        EMOJI_MAP.put("nomal_emoji_78", "[发抖]");
        EMOJI_MAP.put("nomal_emoji_79", "[怄火]");

        EMOJI_MAP.put("nomal_emoji_80", "[转圈]");
        EMOJI_MAP.put("nomal_emoji_81", "[高兴]");
        EMOJI_MAP.put("nomal_emoji_82", "[口罩]");
        EMOJI_MAP.put("nomal_emoji_83", "[笑哭]");
        EMOJI_MAP.put("nomal_emoji_84", "[吐舌头]");
        EMOJI_MAP.put("nomal_emoji_85", "[傻呆]");
        EMOJI_MAP.put("nomal_emoji_86", "[恐惧]");
        EMOJI_MAP.put("nomal_emoji_87", "[悲伤]");
        EMOJI_MAP.put("nomal_emoji_88", "[不屑]");
        EMOJI_MAP.put("nomal_emoji_89", "[嘿哈]");

        EMOJI_MAP.put("nomal_emoji_90", "[捂脸]");
        EMOJI_MAP.put("nomal_emoji_91", "[奸笑]");
        EMOJI_MAP.put("nomal_emoji_92", "[机智]");
        EMOJI_MAP.put("nomal_emoji_93", "[皱眉]");
        EMOJI_MAP.put("nomal_emoji_94", "[耶]");
        EMOJI_MAP.put("nomal_emoji_95", "[删除]");
        EMOJI_MAP.put("nomal_emoji_96", "[鬼脸]");
        EMOJI_MAP.put("nomal_emoji_97", "[合十]");
        EMOJI_MAP.put("nomal_emoji_98", "[加油]");
        EMOJI_MAP.put("nomal_emoji_99", "[庆祝]");

        EMOJI_MAP.put("nomal_emoji_100", "[礼物]");
        EMOJI_MAP.put("nomal_emoji_101", "[红包]");
        EMOJI_MAP.put("nomal_emoji_102", "[鸡]");
        EMOJI_MAP.put("nomal_emoji_103", "[删除]");


    }


    /**
     * Linear exact-match scan. A null token never matches, but a null array or a null element
     * throws.
     */
    public static boolean contains(String[] source, String token) {
        for (String value : source) {
            if (value.equals(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A 1 followed by exactly 10 digits, with no digit on either side, so it finds a phone number
     * inside longer text.
     */
    public static final String PHONE_PATTERN = "(?<!\\d)1\\d{10}(?!\\d)";

    /**
     * Finds a drawable name for the token through findEmojiKeys and decodes it with default
     * options; returns null when the token has no key.
     */
    public static Bitmap loadEmojiBitmap(Context context, String name) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        // When several keys share a token, the first one in HashMap iteration order is used, so
        // which "[删除]" drawable loads is not set by the order of the put calls.
        String resourceName = findEmojiKeys(name).size() == 0 ? "" : findEmojiKeys(name).get(0);
        if (!CommonUtils.isNullOrEmpty(resourceName)) {
            Resources resources = context.getResources();
            // Resolves the name at run time among this app's drawables; getIdentifier returns 0
            // when no drawable has that name.
            int emojiId = resources.getIdentifier(resourceName, "drawable", context.getPackageName());
            bitmap = BitmapFactory.decodeResource(resources, emojiId, options);
        }
        return bitmap;
    }

    /**
     * Delegates to loadEmojiBitmap; each call decodes again, with no cache.
     */
    public static Bitmap getEmojiBitmap(Context context, String name) {
        return loadEmojiBitmap(context, name);
    }

    /**
     * Reverse lookup: scans all map entries and collects every key whose token equals name
     * exactly, brackets included. Name must not be null.
     */
    public static List<String> findEmojiKeys(String name) {
        List<String> activityEffects = new ArrayList<>();
        for (Map.Entry<String, String> entry : EMOJI_MAP.entrySet()) {
            if (name.equals(entry.getValue())) {
                activityEffects.add(entry.getKey());
            }
        }
        return activityEffects;
    }

    /**
     * Logs, at verbose level, each token whose bitmap comes back null. The substring drops the
     * first and last characters, so "[微笑]" is looked up as "微笑".
     */
    public static void checkEmojiResources(Context context) {
        for (String emoji : EMOJI_NAMES) {
            String name = emoji.substring(1, emoji.length() - 1);
            Bitmap bitmap = loadEmojiBitmap(context, name);
            if (bitmap == null) {
                LogUtils.v("not available test " + name);
            }
        }
    }

    /**
     * Always produces images at the 0.6 scale, because a maxWidth of -1 never enters the width
     * branch.
     */
    public static CharSequence buildEmojiText(Context context, String text) {
        return buildEmojiTextScaled(context, text, -1, false);
    }

    /**
     * @param asText true  将表情字符替换为文字形式
     *               false 将表情字符替换为图片  ps：如果  图片= null 则返回文字
     */
    public static CharSequence buildEmojiTextScaled(Context context, String text, int maxWidth, boolean asText) {
        // Null or empty input is returned as is, so the result may be null.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Matches are found in the original string. Neither branch changes the builder's length,
        // so the match offsets stay valid for ssb.
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            String key = matcher.group();
            // The pattern also accepts "[]" and unknown words, so only tokens listed in
            // EMOJI_NAMES are converted.
            if (contains(EMOJI_NAMES, key)) {
                int s = matcher.start();
                int e = matcher.end();
                if (asText) {
                    // Replacing the match with itself keeps the plain token text and adds no span.
                    ssb.replace(s, e, key);
                } else {
                    Bitmap bitmap = getEmojiBitmap(context, key);
                    if (bitmap == null) {
                        // not available, fallback to text
                    } else {
                        int rawWidth = bitmap.getWidth();
                        // Wide images are scaled to 1.2 times maxWidth. For example, raw 100 px
                        // with maxWidth 50 gives 0.5 × 1.2 = 0.6, so the image ends up 60 px wide.
                        if (maxWidth > 0 && rawWidth > maxWidth) {
                            int height = bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            float scaleWidht = ((float) maxWidth / rawWidth);
                            scaleWidht = 1.2f * scaleWidht;
                            matrix.postScale(scaleWidht, scaleWidht);
                            // The scaled copy replaces the decoded bitmap, which is recycled right
                            // after, so the old reference must not be used again.
                            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, height, matrix, true);
                            bitmap.recycle();
                            bitmap = newbm;
                        } else {
                            int height = bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            // Images within maxWidth, or with no limit set, are shrunk to 60%,
                            // e.g. 80 px becomes 48 px.
                            matrix.postScale(0.6f, 0.6f);
                            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, height, matrix, true);
                            bitmap.recycle();
                            bitmap = newbm;
                        }
                        // The span is exclusive at both ends, so text typed next to the token does
                        // not join the image span.
                        ssb.setSpan(new ImageSpan(context, bitmap), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return SpannableHelper.process(context, ssb);
    }


    /**
     * 手机号、邮箱 ****************
     */
    public static String maskSensitive(String source) {
        // Null input gives an empty string, not null.
        if (source == null) {
            return "";
        }
        // Every match, however long, becomes this same fixed run of asterisks.
        String replaceServer = "*************";
        Matcher m = Patterns.EMAIL_ADDRESS.matcher(source);
        // E-mail addresses are masked first, so an address whose local part is a phone number is
        // masked as one whole address.
        source = m.replaceAll(replaceServer);
        // 再过滤手机号
        Pattern p = Pattern.compile(PHONE_PATTERN);
        m = p.matcher(source);
        return m.replaceAll(replaceServer);
    }


}
