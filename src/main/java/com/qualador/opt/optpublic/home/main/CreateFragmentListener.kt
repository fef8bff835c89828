/*
 * Receives the home and task fragment instances; HomeActivity passes one to HomePageAdapter to
 * keep references.
 */
package com.qualador.opt.optpublic.home.main

import com.qualador.opt.optpublic.home.fragment.MainFragment
import com.qualador.opt.optpublic.home.main.recyclerhome.page.IHomeFragment

interface CreateFragmentListener {
    fun homeFragment(fragment : IHomeFragment);
    fun taskFragment(fragment : MainFragment);
}
