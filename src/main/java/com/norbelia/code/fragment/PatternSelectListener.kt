/*
 * Turns a tap in the category bottom menu into a list of preset regular expressions and sends it
 * back to the fragment that opened the menu. The tapped index picks one of three fixed lists of
 * (label, pattern) pairs. RegexFragment.updatePatternList then shows those labels in a second
 * bottom menu, titled with the tapped category text. The index cases must stay in the same order
 * as the items array built in RegexFragment.showPatternMenu: numbers, characters, then special
 * formats.
 */
package com.norbelia.code.fragment

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener

/**
 * Holds the fragment so the chosen list goes back to the same screen that built the menu;
 * showPatternMenu creates a new listener each time the category menu is shown.
 */
class PatternSelectListener(private val fragment: RegexFragment) : OnMenuItemClickListener<BottomMenu> {
    /**
     * index is the position of the tapped item in the category menu, and text is that item's
     * label, later used as the second menu's title; a null text becomes the string "null" through
     * Kotlin's toString on a nullable value.
     */
    override fun onClick(dialog: BottomMenu?, text: CharSequence?, index: Int): Boolean {
        // Each Pair holds the label shown in the menu first and the pattern put into the editor
        // second, and showPatternDialog splits them by that order. Any index outside 0..2 yields
        // an empty list, so the second menu opens with no entries.
        val patternList: List<Pair<String, String>> = when (index) {
            // Number formats: integers, signed values and decimals with fixed or bounded fraction
            // lengths. A few entries hold the letters n or m, and their labels tell the user to
            // replace them with numbers before testing.
            0 -> {
                listOf(
                    Pair("数字", "^[0-9]*$"),
                    Pair("n位的数字,注意替换n为一个数字", "^\\d{n}$"),
                    Pair("至少n位的数字,注意替换n为数字", "^\\d{n,}$"),
                    Pair("m-n位的数字,注意替换m和n为数字", "^\\d{m,n}$"),
                    Pair("零和非零开头的数字", "^(0|[1-9][0-9]*)$"),
                    Pair("非零开头的最多带两位小数的数字", "^([1-9][0-9]*)+(\\.[0-9]{1,2})?$"),
                    Pair("带1-2位小数的正数或负数", "^(\\-)?\\d+(\\.\\d{1,2})?$"),
                    Pair("正数、负数、和小数", "^(\\-|\\+)?\\d+(\\.\\d+)?$"),
                    Pair("有两位小数的正实数", "^[0-9]+(\\.[0-9]{2})?$"),
                    Pair("有1~3位小数的正实数", "^[0-9]+(\\.[0-9]{1,3})?$"),
                    Pair("非零的正整数(1)", "^[1-9]\\d*$"),
                    Pair("非零的正整数(2)", "^([1-9][0-9]*){1,3}$"),
                    Pair("非零的正整数(3)", "^\\+?[1-9][0-9]*$"),
                    Pair("非零的负整数(1)", "^\\-[1-9][0-9]*$"),
                    Pair("非零的负整数(2)", "^-[1-9]\\d*$"),
                    Pair("非负整数(1)", "^\\d+$"),
                    Pair("非负整数(2)", "^[1-9]\\d*|0$"),
                    Pair("非正整数(1)", "^-[1-9]\\d*|0$"),
                    Pair("非正整数(2)", "^((-\\d+)|(0+))$"),
                    Pair("非负浮点数(1)", "^\\d+(\\.\\d+)?$"),
                    Pair("非负浮点数(2)", "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0$"),
                    Pair("非正浮点数(1)", "^((-\\d+(\\.\\d+)?)|(0+(\\.0+)?))$"),
                    Pair("非正浮点数(2)", "^(-([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*))|0?\\.0+|0$"),
                    Pair("正浮点数(1)", "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*"),
                    Pair(
                        "正浮点数(2)",
                        "^(([0-9]+\\.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*\\.[0-9]+)|([0-9]*[1-9][0-9]*))$"
                    ),
                    Pair("负浮点数(1)", "^-([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*)$"),
                    Pair(
                        "负浮点数(2)",
                        "^(-(([0-9]+\\.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*\\.[0-9]+)|([0-9]*[1-9][0-9]*)))$"
                    ),
                    Pair("浮点数(1)", "^(-?\\d+)(\\.\\d+)?$"),
                    Pair("浮点数(2)", "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$")
                )
            }
            1 -> {
                listOf(
                    Pair("汉字", "^[\\u4e00-\\u9fa5]{0,}$"),
                    Pair("英文和数字(1)", "^[A-Za-z0-9]+$"),
                    Pair("英文和数字(2)", "^[A-Za-z0-9]{4,40}$"),
                    Pair("长度为3-20的所有字符", "^.{3,20}$"),
                    Pair("由26个英文字母组成的字符串", "^[A-Za-z]+$"),
                    Pair("由26个大写英文字母组成的字符串", "^[A-Z]+$"),
                    Pair(" 由26个小写英文字母组成的字符串", "^[a-z]+$"),
                    Pair("由数字和26个英文字母组成的字符串", "^[A-Za-z0-9]+$"),
                    Pair("由数字、26个英文字母或者下划线组成的字符串(1)", "^\\w+$"),
                    Pair("由数字、26个英文字母或者下划线组成的字符串(2)", "^\\w{3,20}$"),
                    Pair("中文、英文、数字包括下划线", "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$"),
                    Pair(
                        "中文、英文、数字但不包括下划线等符号",
                        "^[\\u4E00-\\u9FA5A-Za-z0-9]+$"
                    ),
                    Pair("可以输入含有^%&',;=?\$\\\"等字符", "[^%&',;=?\$\\x22]+"),
                    Pair("禁止输入含有~的字符", "[^~\\x22]+")
                )
            }
            2 -> {
                listOf(
                    Pair("Email地址", "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"),
                    Pair(
                        "域名",
                        "[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?"
                    ),
                    Pair("InternetURL(1)", "[a-zA-z]+://[^\\s]*"),
                    Pair("InternetURL(2)", "^http[s]?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$"),
                    Pair("手机号码", "^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])\\d{8}$"),
                    Pair("电话号码(\"XXX-XXXXXXX\"、\"XXXX-XXXXXXXX\"、\"XXX-XXXXXXX\"、\"XXX-XXXXXXXX\"、\"XXXXXXX\"和\"XXXXXXXX)", "^(\\(\\d{3,4}\\)|\\d{3,4}-)?\\d{7,8}$"),
                    Pair("国内电话号码(0123-4567890、012-34567890)", "\\d{3}-\\d{8}|\\d{4}-\\d{7}"),
                    Pair("身份证号(15位、18位数字)", "^\\d{15}|\\d{18}$"),
                    Pair("短身份证号码(数字、字母x结尾)", "^([0-9]){7,18}(x|X)?$"),
                    Pair("帐号是否合法(字母开头，允许5-16字节，允许字母数字下划线)", "^[a-zA-Z][a-zA-Z0-9_]{4,15}$"),
                    Pair("密码(以字母开头，长度在6~18之间，只能包含字母、数字和下划线)", "^[a-zA-Z]\\w{5,17}$"),
                    Pair("强密码(必须包含大小写字母和数字的组合，不能使用特殊字符，长度在8-10之间)", "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,10}$"),
                    Pair("日期格式", "^\\d{4}-\\d{1,2}-\\d{1,2}"),
                    Pair("一年的12个月(01～09和1～12)", "^(0?[1-9]|1[0-2])$"),
                    Pair("一个月的31天(01～09和1～31)", "^((0?[1-9])|((1|2)[0-9])|30|31)$"),
                    Pair("钱的输入格式(1)有四种钱的表示形式我们可以接受:\"10000.00\" 和 \"10,000.00\", 和没有 \"分\" 的 \"10000\" 和 \"10,000\")", "^[1-9][0-9]*$"),
                    Pair("钱的输入格式(2)这表示任意一个不以0开头的数字,但是,这也意味着一个字符\"0\"不通过,所以我们采用下面的形式", "^(0|[1-9][0-9]*)$"),
                    Pair("钱的输入格式(3)一个0或者一个不以0开头的数字.我们还可以允许开头有一个负号", "^(0|-?[1-9][0-9]*)$"),
                    Pair("钱的输入格式(4)这表示一个0或者一个可能为负的开头不为0的数字.让用户以0开头好了.把负号的也去掉,因为钱总不能是负的吧.下面我们要加的是说明可能的小数部分", "^[0-9]+(\\.[0-9]+)?$"),
                    Pair("必须说明的是,小数点后面至少应该有1位数,所以\"10.\"是不通过的,但是 \"10\" 和 \"10.2\" 是通过的", "^[0-9]+(\\.[0-9]{2})?$"),
                    Pair("这样我们规定小数点后面必须有两位,如果你认为太苛刻了,可以这样", "^[0-9]+(\\.[0-9]{1,2})?$"),
                    Pair("到3个数字,后面跟着任意个 逗号+3个数字,逗号成为可选,而不是必须", "^([0-9]+|[0-9]{1,3}(,[0-9]{3})*)(\\.[0-9]{1,2})?$"),
                    Pair("xml文件", "^([a-zA-Z]+-?)+[a-zA-Z0-9]+\\.[x|X][m|M][l|L]$"),
                    Pair("中文字符的正则表达式", "[\\u4e00-\\u9fa5]"),
                    Pair("双字节字符 (包括汉字在内，可以用来计算字符串的长度(一个双字节字符长度计2，ASCII字符计1))", "[^\\x00-\\xff]"),
                    Pair("空白行的正则表达式 (可以用来删除空白行)", "\\n\\s*\\r"),
                    Pair("HTML标记的正则表达式（也仅仅能部分，对于复杂的嵌套标记依旧无能为力)", "<(\\S*?)[^>]*>.*?</\\1>|<.*? />"),
                    Pair("首尾空白字符的正则表达式（1）", "^\\s*|\\s*$"),
                    Pair("首尾空白字符的正则表达式（2）(可以用来删除行首行尾的空白字符(包括空格、制表符、换页符等等)，非常有用的表达式)", "(^\\s*)|(\\s*$)"),
                    Pair("腾讯QQ号(腾讯QQ号从10000开始)", "[1-9][0-9]{4,}"),
                    Pair("中国邮政编码(中国邮政编码为6位数字)", "[1-9]\\d{5}(?!\\d)"),
                    Pair("IP地址（1） (提取IP地址时有用)", "\\d+\\.\\d+\\.\\d+\\.\\d+"),
                    Pair("IP地址（2）", "((?:(?:25[0-5]|2[0-4]\\d|[01]?\\d?\\d)\\.){3}(?:25[0-5]|2[0-4]\\d|[01]?\\d?\\d))")
                )
            }
            else -> ArrayList()
        }
        // Hands the list back through the companion, which passes it to showPatternDialog on the
        // same fragment, titled with the chosen category.
        RegexFragment.updatePatternList(fragment, patternList, text.toString())
        // Returns false after the hand-off; by this point updatePatternList has already shown the
        // second menu.
        return false
    }
}
