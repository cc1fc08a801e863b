/*
 * Holds the fields of a resume form as mutable strings, with most required fields defaulting to
 * empty and optional ones to null, and joins the province, city and county of residence into one
 * space-separated text.
 */
package app.resume.vm

data class ResumeForm(
    var id: Int? = null,
    //出生日期
    var birthday: String = "",
    //体重
    var bodyWeight: String = "",
    //证书职务
    var certJob: String = "",
    //证书类别
    var certLevel: String = "",
    //航区
    var certRoute: String = "",
    //现居地
    var domicileCity: String? = null,
    var domicileCounty: String? = null,
    var domicileProvince: String? = null,
    var educationalLevel: String? = null,
    var englishLevel: String? = null,
    //毕业学校
    var graduationSchool: String? = null,
    //身份证
    var idCardNo: String = "",
    //姓名
    var name: String = "",
    //籍贯
    var nativePlace: String = "",
    //头像
    var resumeHead: String = "",
    //性别
    var sex: String = "",
    //电话号码
    var phoneNumber: String = "",
    //特殊证书
    var specialCert: String? = null,
    //身高
    var stature: String = "",
) {
    /**
     * Each non-empty part is appended in province, city, county order. Province "A", no city and
     * county "C" gives "A C". Province "A", city "B" and no county gives "A B " with a trailing
     * space. All three empty gives "".
     */
    fun getDomicile(): String {
        val domicile = StringBuffer()
        // Null and empty values are both skipped, so a missing part adds neither text nor a
        // separator.
        if (!domicileProvince.isNullOrEmpty()) {
            domicile.append(domicileProvince)
            domicile.append(" ")
        }

        if (!domicileCity.isNullOrEmpty()) {
            domicile.append(domicileCity)
            domicile.append(" ")
        }

        if (!domicileCounty.isNullOrEmpty()) {
            domicile.append(domicileCounty)
        }
        return domicile.toString()
    }
}
