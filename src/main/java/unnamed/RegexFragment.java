/*
 * Provides a screen where the user enters a regular expression and sample text, tests for a match,
 * copies the expression to the clipboard, or fills it from built-in presets. onViewCreated takes
 * the view binding from the base class once and wires three buttons to static handlers that share
 * it. Presets use two menus. The first picks a category by index, which builds a list of
 * name/pattern pairs; the second shows the names. Picking one writes its pattern into the editor
 * and its label into the result view. Outcomes appear both as toasts and in the result text view.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.norbelia.code.R;
import com.norbelia.code.databinding.FragmentRegexBinding;
import com.norbelia.total.fragment.AGBaseBindingFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import toast.ToastUtils;

public final class RegexFragment extends AGBaseBindingFragment<FragmentRegexBinding> {
   /**
    * Shared factory; each create() call returns a new fragment.
    */
   public static final RegexFragment.Factory factory = new RegexFragment.Factory(null);
   public static final int MAX_ITEMS = 8;
   private final String tag = "RegexFragment";

   public RegexFragment() {
      // The base class uses this inflater to build the FragmentRegexBinding, so getBinding() is
      // only used from onViewCreated onward.
      super(BindingInflater.INSTANCE);
   }

   /**
    * presets holds pattern strings in the same order as the menu labels, so the menu index selects
    * the pattern that belongs to the tapped label, and text is that label.
    */
   public static boolean onPresetSelected(RegexFragment fragment, List presets, BottomMenu dialog, CharSequence text, int index) {
      FragmentRegexBinding binding = fragment.getBinding();
      binding.editText.setText((CharSequence)presets.get(index));
      binding.tvRuselt.setText(text);
      return false;
   }

   private static final void onTestClick(FragmentRegexBinding binding, RegexFragment fragment, View view) {
      // The result is cleared first so that an earlier outcome does not stay visible when the
      // empty-regex check stops the test.
      binding.tvRuselt.setText("");
      String regex = binding.editText.getText().toString();
      if (TextUtils.isEmpty(regex)) {
         ToastUtils.showWarning(R.string.regex_empty_hint);
      } else {
         // Empty sample text is still tested; a pattern such as ^[0-9]*$ finds a match in it.
         String input = binding.etContent.getText().toString();

         try {
            // find() succeeds on any matching substring, so \d against a1b succeeds; only anchored
            // patterns such as ^[0-9]*$ test the whole text, and those reject 12a.
            if (Pattern.compile(regex).matcher(input).find()) {
               ToastUtils.showSuccess(R.string.match_success);
               binding.tvRuselt.setText(R.string.match_success);
            } else {
               ToastUtils.showSuccess(R.string.match_failed);
               binding.tvRuselt.setText(R.string.match_failed);
            }
         } catch (Throwable e) {
            String errorMsg = e.getMessage();
            String errorDesc = errorMsg == null ? fragment.getString(R.string.unknown_error) : errorMsg;
            ToastUtils.showError(errorDesc);
            binding.tvRuselt.setText(errorDesc);
         }

      }
   }

   private static final void onCopyClick(FragmentRegexBinding binding, RegexFragment fragment, View view) {
      String expression = binding.editText.getText().toString();
      // Uses the same empty check as the test button, so nothing reaches the clipboard for an
      // empty expression.
      if (TextUtils.isEmpty(expression)) {
         ToastUtils.showWarning(R.string.regex_empty_hint);
      } else {
         // getActivity() is null when the fragment is detached. copyToClipboard then does nothing
         // and shows no toast.
         fragment.copyToClipboard(expression, fragment.getActivity());
      }

   }

   private static final void onPresetButtonClick(RegexFragment fragment, View view) {
      // The order of these three labels must match cases 0, 1 and 2 in onPresetTypeSelected,
      // because only the tapped index is passed on.
      List categories = CollectionsKt.listOf(new String[]{fragment.getString(R.string.regex_category_number), fragment.getString(R.string.regex_category_character), fragment.getString(R.string.regex_category_special)});
      String[] items = (String[])categories.toArray(new String[0]);
      BottomMenu.show(items).setOnMenuItemClickListener((dialog, text, index) -> {
         return onPresetTypeSelected(fragment, dialog, text, index);
      });

   }

   /**
    * Maps the category index to a list of RegexPreset name/pattern pairs. Any other index yields
    * an empty list, and the second menu is then shown with no items.
    */
   private static final boolean onPresetTypeSelected(RegexFragment fragment, BottomMenu dialog, CharSequence text, int index) {
      List presets;
      switch(index) {
      case 0:
         // Some patterns, such as ^\d{n}$, contain letters the user is meant to replace. Left
         // unchanged, Java's Pattern rejects {n} as an illegal repetition, and the test button
         // shows that error.
         presets = CollectionsKt.listOf(new RegexPreset[]{new RegexPreset("数字", "^[0-9]*$"), new RegexPreset("n位的数字,注意替换n为一个数字", "^\\d{n}$"), new RegexPreset("至少n位的数字,注意替换n为数字", "^\\d{n,}$"), new RegexPreset("m-n位的数字,注意替换m和n为数字", "^\\d{m,n}$"), new RegexPreset("零和非零开头的数字", "^(0|[1-9][0-9]*)$"), new RegexPreset("非零开头的最多带两位小数的数字", "^([1-9][0-9]*)+(\\.[0-9]{1,2})?$"), new RegexPreset("带1-2位小数的正数或负数", "^(-)?\\d+(\\.\\d{1,2})?$"), new RegexPreset("正数、负数、和小数", "^(-|\\+)?\\d+(\\.\\d+)?$"), new RegexPreset("有两位小数的正实数", "^[0-9]+(\\.[0-9]{2})?$"), new RegexPreset("有1~3位小数的正实数", "^[0-9]+(\\.[0-9]{1,3})?$"), new RegexPreset("非零的正整数(1)", "^[1-9]\\d*$"), new RegexPreset("非零的正整数(2)", "^([1-9][0-9]*){1,3}$"), new RegexPreset("非零的正整数(3)", "^\\+?[1-9][0-9]*$"), new RegexPreset("非零的负整数(1)", "^-[1-9][0-9]*$"), new RegexPreset("非零的负整数(2)", "^-[1-9]\\d*$"), new RegexPreset("非负整数(1)", "^\\d+$"), new RegexPreset("非负整数(2)", "^[1-9]\\d*|0$"), new RegexPreset("非正整数(1)", "^-[1-9]\\d*|0$"), new RegexPreset("非正整数(2)", "^((-\\d+)|(0+))$"), new RegexPreset("非负浮点数(1)", "^\\d+(\\.\\d+)?$"), new RegexPreset("非负浮点数(2)", "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0$"), new RegexPreset("非正浮点数(1)", "^((-\\d+(\\.\\d+)?)|(0+(\\.0+)?))$"), new RegexPreset("非正浮点数(2)", "^(-([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*))|0?\\.0+|0$"), new RegexPreset("正浮点数(1)", "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*"), new RegexPreset("正浮点数(2)", "^(([0-9]+\\.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*\\.[0-9]+)|([0-9]*[1-9][0-9]*))$"), new RegexPreset("负浮点数(1)", "^-([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*)$"), new RegexPreset("负浮点数(2)", "^(-(([0-9]+\\.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*\\.[0-9]+)|([0-9]*[1-9][0-9]*)))$"), new RegexPreset("浮点数(1)", "^(-?\\d+)(\\.\\d+)?$"), new RegexPreset("浮点数(2)", "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$")});
         break;
      case 1:
         presets = CollectionsKt.listOf(new RegexPreset[]{new RegexPreset("汉字", "^[\\u4e00-\\u9fa5]{0,}$"), new RegexPreset("英文和数字(1)", "^[A-Za-z0-9]+$"), new RegexPreset("英文和数字(2)", "^[A-Za-z0-9]{4,40}$"), new RegexPreset("长度为3-20的所有字符", "^.{3,20}$"), new RegexPreset("由26个英文字母组成的字符串", "^[A-Za-z]+$"), new RegexPreset("由26个大写英文字母组成的字符串", "^[A-Z]+$"), new RegexPreset(" 由26个小写英文字母组成的字符串", "^[a-z]+$"), new RegexPreset("由数字和26个英文字母组成的字符串", "^[A-Za-z0-9]+$"), new RegexPreset("由数字、26个英文字母或者下划线组成的字符串(1)", "^\\w+$"), new RegexPreset("由数字、26个英文字母或者下划线组成的字符串(2)", "^\\w{3,20}$"), new RegexPreset("中文、英文、数字包括下划线", "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$"), new RegexPreset("中文、英文、数字但不包括下划线等符号", "^[\\u4E00-\\u9FA5A-Za-z0-9]+$"), new RegexPreset("可以输入含有^%&',;=?$\\\"等字符", "[^%&',;=?$\\x22]+"), new RegexPreset("禁止输入含有~的字符", "[^~\\x22]+")});
         break;
      case 2:
         presets = CollectionsKt.listOf(new RegexPreset[]{new RegexPreset("Email地址", "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"), new RegexPreset("域名", "[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?"), new RegexPreset("InternetURL(1)", "[a-zA-z]+://[^\\s]*"), new RegexPreset("InternetURL(2)", "^http[s]?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$"), new RegexPreset("手机号码", "^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])\\d{8}$"), new RegexPreset("电话号码(\"XXX-XXXXXXX\"、\"XXXX-XXXXXXXX\"、\"XXX-XXXXXXX\"、\"XXX-XXXXXXXX\"、\"XXXXXXX\"和\"XXXXXXXX)", "^(\\(\\d{3,4}\\)|\\d{3,4}-)?\\d{7,8}$"), new RegexPreset("国内电话号码(0123-4567890、012-34567890)", "\\d{3}-\\d{8}|\\d{4}-\\d{7}"), new RegexPreset("身份证号(15位、18位数字)", "^\\d{15}|\\d{18}$"), new RegexPreset("短身份证号码(数字、字母x结尾)", "^([0-9]){7,18}(x|X)?$"), new RegexPreset("帐号是否合法(字母开头，允许5-16字节，允许字母数字下划线)", "^[a-zA-Z][a-zA-Z0-9_]{4,15}$"), new RegexPreset("密码(以字母开头，长度在6~18之间，只能包含字母、数字和下划线)", "^[a-zA-Z]\\w{5,17}$"), new RegexPreset("强密码(必须包含大小写字母和数字的组合，不能使用特殊字符，长度在8-10之间)", "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,10}$"), new RegexPreset("日期格式", "^\\d{4}-\\d{1,2}-\\d{1,2}"), new RegexPreset("一年的12个月(01～09和1～12)", "^(0?[1-9]|1[0-2])$"), new RegexPreset("一个月的31天(01～09和1～31)", "^((0?[1-9])|((1|2)[0-9])|30|31)$"), new RegexPreset("钱的输入格式(1)有四种钱的表示形式我们可以接受:\"10000.00\" 和 \"10,000.00\", 和没有 \"分\" 的 \"10000\" 和 \"10,000\")", "^[1-9][0-9]*$"), new RegexPreset("钱的输入格式(2)这表示任意一个不以0开头的数字,但是,这也意味着一个字符\"0\"不通过,所以我们采用下面的形式", "^(0|[1-9][0-9]*)$"), new RegexPreset("钱的输入格式(3)一个0或者一个不以0开头的数字.我们还可以允许开头有一个负号", "^(0|-?[1-9][0-9]*)$"), new RegexPreset("钱的输入格式(4)这表示一个0或者一个可能为负的开头不为0的数字.让用户以0开头好了.把负号的也去掉,因为钱总不能是负的吧.下面我们要加的是说明可能的小数部分", "^[0-9]+(\\.[0-9]+)?$"), new RegexPreset("必须说明的是,小数点后面至少应该有1位数,所以\"10.\"是不通过的,但是 \"10\" 和 \"10.2\" 是通过的", "^[0-9]+(\\.[0-9]{2})?$"), new RegexPreset("这样我们规定小数点后面必须有两位,如果你认为太苛刻了,可以这样", "^[0-9]+(\\.[0-9]{1,2})?$"), new RegexPreset("到3个数字,后面跟着任意个 逗号+3个数字,逗号成为可选,而不是必须", "^([0-9]+|[0-9]{1,3}(,[0-9]{3})*)(\\.[0-9]{1,2})?$"), new RegexPreset("xml文件", "^([a-zA-Z]+-?)+[a-zA-Z0-9]+\\.[x|X][m|M][l|L]$"), new RegexPreset("中文字符的正则表达式", "[\\u4e00-\\u9fa5]"), new RegexPreset("双字节字符 (包括汉字在内，可以用来计算字符串的长度(一个双字节字符长度计2，ASCII字符计1))", "[^\\x00-\\xff]"), new RegexPreset("空白行的正则表达式 (可以用来删除空白行)", "\\n\\s*\\r"), new RegexPreset("HTML标记的正则表达式（也仅仅能部分，对于复杂的嵌套标记依旧无能为力)", "<(\\S*?)[^>]*>.*?</\\1>|<.*? />"), new RegexPreset("首尾空白字符的正则表达式（1）", "^\\s*|\\s*$"), new RegexPreset("首尾空白字符的正则表达式（2）(可以用来删除行首行尾的空白字符(包括空格、制表符、换页符等等)，非常有用的表达式)", "(^\\s*)|(\\s*$)"), new RegexPreset("腾讯QQ号(腾讯QQ号从10000开始)", "[1-9][0-9]{4,}"), new RegexPreset("中国邮政编码(中国邮政编码为6位数字)", "[1-9]\\d{5}(?!\\d)"), new RegexPreset("IP地址（1） (提取IP地址时有用)", "\\d+\\.\\d+\\.\\d+\\.\\d+"), new RegexPreset("IP地址（2）", "((?:(?:25[0-5]|2[0-4]\\d|[01]?\\d?\\d)\\.){3}(?:25[0-5]|2[0-4]\\d|[01]?\\d?\\d))")});
         break;
      default:
         presets = new ArrayList();
      }

      fragment.showPresetMenu(presets);
      return false;
   }

   private final void showPresetMenu(List presets) {
      // The initial capacity is the preset count; collectionSizeOrDefault falls back to 10 only
      // for inputs that are not collections.
      Collection labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(presets, 10));
      Iterator iterator = presets.iterator();

      while(iterator.hasNext()) {
         RegexPreset preset = (RegexPreset)iterator.next();
         labels.add(preset.getName());
      }

      // A second pass over the same list keeps expressions index-aligned with labels, which
      // onPresetSelected relies on when it looks up the tapped index.
      List expressions = new ArrayList(CollectionsKt.collectionSizeOrDefault(presets, 10));
      Iterator expressionIterator = presets.iterator();

      while(expressionIterator.hasNext()) {
         RegexPreset preset = (RegexPreset)expressionIterator.next();
         expressions.add(preset.getRegex());
      }

      String[] items = (String[])labels.toArray(new String[0]);
      // The listener captures this fragment and the expressions list built for this menu only.
      BottomMenu.show(items).setOnMenuItemClickListener((dialog, text, index) -> {
         return onPresetSelected(this, expressions, dialog, text, index);
      });

   }

   /**
    * Does nothing when context is null or the clipboard service is not a ClipboardManager, so no
    * success toast appears in those cases.
    */
   public final void copyToClipboard(String text, Context context) {
      Object service;
      if (context != null) {
         // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
         service = context.getSystemService("clipboard");
      } else {
         service = null;
      }

      ClipboardManager manager;
      if (service instanceof ClipboardManager) {
         manager = (ClipboardManager)service;
      } else {
         manager = null;
      }

      if (manager != null) {
         // The text passes through StringsKt.trim before copying. "regex" is only the
         // user-visible clip label.
         ClipData clipData = ClipData.newPlainText("regex", StringsKt.trim(text).toString());
         manager.setPrimaryClip(clipData);
         // The toast is shown only after setPrimaryClip has been called.
         ToastUtils.showSuccess(R.string.copy_success);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The binding is read once and captured by all three click listeners.
      FragmentRegexBinding binding = this.getBinding();
      // Buttons map by view id: rtvSecondRoundText tests, rtvFirstRoundText copies and
      // rtvThirdRoundText opens the presets, not in their numbered order.
      binding.rtvSecondRoundText.setOnClickListener((v) -> {
         onTestClick(binding, this, v);
      });
      binding.rtvFirstRoundText.setOnClickListener((v) -> {
         onCopyClick(binding, this, v);
      });

      binding.rtvThirdRoundText.setOnClickListener((v) -> {
         onPresetButtonClick(this, v);
      });

   }

   /**
    * Its no-argument constructor is private, so code outside calls the marker overload, as the
    * static factory field does with null.
    */
   public static final class Factory {
      private Factory() {
      }

      public final RegexFragment create() {
         return new RegexFragment();
      }

      /**
       * The marker argument is ignored and only delegates to the private constructor.
       */
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
