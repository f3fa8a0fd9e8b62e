/*
 * Holds integer constants compared against ApiResult.code. None of them falls in 200..299, so a
 * result carrying any of these codes fails ApiResult.isSuccess. Positive values sit beside
 * HTTP-style statuses, while the negative ones are grouped as business errors.
 */
package com.vs.android.vs_common.network.retrofit

/**
 * codes for [ApiResult.code]
 */
object ApiCode {

    const val CODE_301_LOGOUT = 301

    const val CODE_318_NEED_PHONE_BIND = 318

    const val CODE_333_ANTI_CHEAT = 333

    const val CODE_401_UNAUTHORIZED = 401
    const val CODE_404_NOT_FOUND = 404
    const val CODE_400_WRRONG_PARAM = 400

    // 业务错误

    // 需要限流
    const val DATA_NFC_QPS_LIMIT = -447
    const val DATA_PRODUCT_ERROR = -494

    /**
     * These 4xx values belong to the business-error group, not to the HTTP-style codes above.
     */
    const val DATA_NFC_HF_CAPCHA_LIMIT_USER = 415
    const val DATA_NFC_HF_CAPCHA_LIMIT_IP = 416

    const val DATA_NFC_HF_LIMIT_USER = 405
    const val DATA_NFC_HF_LIMIT_IP = 406

    // 降级接口
    const val DATA_DEMOTE_LIMIT = -448
    const val DATA_SERVICE_LIMIT = -445

    const val HTTP_CACHE_LIMIT = -446
    // uri限流
    const val DATA_URI_LIMIT = -444
    // 作弊
    const val DATA_CHEATING = -460
    // 触发WAF拦截
    const val DATA_WAF = -461
    const val DATA_REMOTE_WAF = -462
    // 超时
    const val DATA_TIMEOUT = -601

}
