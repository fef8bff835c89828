/*
 * Holds a fixed lookup table from WeChat article addresses to pages under a rules site, for code
 * elsewhere that needs the replacement address for a known article. The table is built once, when
 * the object is first touched, and is read-only through the Map interface. Keys are compared as
 * whole strings, so any difference in query string, trailing slash or letter case makes a lookup
 * miss, and get then returns null.
 */
package com.qualador.opt.optpublic.web

/**
 * A Kotlin object, so the single table is shared by every caller.
 */
object WebWxUrlMap {
    /**
     * Built with mapOf, which keeps the last value for a repeated key: one article key appears
     * twice, first with page 207 and then with page 211, so it resolves to page 211 and the map
     * holds 27 entries from 28 pairs. Iteration follows the order the pairs are written in, and
     * the repeated key stays at its first position. Pages 208 and 226 have no key pointing to
     * them.
     */
    val WXMap = mapOf(
        "https://mp.weixin.qq.com/s/Zt0MavWXiQSHkoozqTLjxg" to "https://rules.example/opt-content/platform-rule/page/207",
        "https://mp.weixin.qq.com/s/Ebn1k9PBC9f84zp4nNJ22A" to "https://rules.example/opt-content/platform-rule/page/209",
        "https://mp.weixin.qq.com/s/n744xuvytUKphX60zeLTjw" to "https://rules.example/opt-content/platform-rule/page/210",
        "https://mp.weixin.qq.com/s/Zt0MavWXiQSHkoozqTLjxg" to "https://rules.example/opt-content/platform-rule/page/211",
        "https://mp.weixin.qq.com/s/ct7O88KXWxxrbF25jFHyEg" to "https://rules.example/opt-content/platform-rule/page/212",
        "https://mp.weixin.qq.com/s/mUWlv8Dgr5lpsLTqse266A" to "https://rules.example/opt-content/platform-rule/page/213",
        "https://mp.weixin.qq.com/s/r3Q1vJB_3CMpfNXsgaJBHQ" to "https://rules.example/opt-content/platform-rule/page/214",
        "https://mp.weixin.qq.com/s/UBDjcEEYyBlJ_eWSHWzQUQ" to "https://rules.example/opt-content/platform-rule/page/215",
        "https://mp.weixin.qq.com/s/460Ew6lhehOS90ZwV3pK7w" to "https://rules.example/opt-content/platform-rule/page/216",
        "https://mp.weixin.qq.com/s/d6H7lmojFgO2kdhvySIzkw" to "https://rules.example/opt-content/platform-rule/page/217",
        "https://mp.weixin.qq.com/s/Ip7m_sIYo8MgE4OMIlsUDg" to "https://rules.example/opt-content/platform-rule/page/218",
        "https://mp.weixin.qq.com/s/DccrwwY65IOyixkB-Q8Zmg" to "https://rules.example/opt-content/platform-rule/page/219",
        "https://mp.weixin.qq.com/s/DeHdrnh_FNEjBgcnjjIzTg" to "https://rules.example/opt-content/platform-rule/page/220",
        "https://mp.weixin.qq.com/s/OP7LRpeJpux2vg8gKvULeQ" to "https://rules.example/opt-content/platform-rule/page/221",
        "https://mp.weixin.qq.com/s/qmVJ1urAO-mC01-YTtsb1w" to "https://rules.example/opt-content/platform-rule/page/222",
        "https://mp.weixin.qq.com/s/oV_FgMv2BiYUU6WakXTdgg" to "https://rules.example/opt-content/platform-rule/page/223",
        "https://mp.weixin.qq.com/s/wmZhDvrdCfwprefpvUa7ow" to "https://rules.example/opt-content/platform-rule/page/224",
        "https://mp.weixin.qq.com/s/9MDYRAmgvSGeja5jVwGPwQ" to "https://rules.example/opt-content/platform-rule/page/225",
        "https://mp.weixin.qq.com/s/021nqSODNwelB9pT2UIWNA" to "https://rules.example/opt-content/platform-rule/page/227",
        "https://mp.weixin.qq.com/s/tR77vZomGev9q-qszoP88A" to "https://rules.example/opt-content/platform-rule/page/228",
        "https://mp.weixin.qq.com/s/eI0qh5z0boTfjmcEfKh3cA" to "https://rules.example/opt-content/platform-rule/page/229",
        "https://mp.weixin.qq.com/s/0GP9EyhsAb96dVoictA7cQ" to "https://rules.example/opt-content/platform-rule/page/230",
        "https://mp.weixin.qq.com/s/O43vLsAZNETZUwRMaOLbgg" to "https://rules.example/opt-content/platform-rule/page/231",
        "https://mp.weixin.qq.com/s/8oVnQC5Ju3J2OU8B1YDcCw" to "https://rules.example/opt-content/platform-rule/page/232",
        "https://mp.weixin.qq.com/s/q9SD_HE6_P9ENaFyVGShQg" to "https://rules.example/opt-content/platform-rule/page/233",
        "https://mp.weixin.qq.com/s/_-mKSC83ED5dnrA_9hVYXQ" to "https://rules.example/opt-content/platform-rule/page/234",
        "https://mp.weixin.qq.com/s/weTdFrZd4Xdkav6h6KBZUQ" to "https://rules.example/opt-content/platform-rule/page/235",
        "https://mp.weixin.qq.com/s/-_-Ns8qy6gg0FvbbjurHJw" to "https://rules.example/opt-content/platform-rule/page/188"
    )
}
