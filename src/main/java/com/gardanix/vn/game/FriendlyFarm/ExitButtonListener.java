/*
 * Finishes the Exit activity when the attached view is clicked.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

class ExitButtonListener implements android.view.View.OnClickListener {

    final Exit exit;

    ExitButtonListener(Exit exit1) {
        exit = exit1;
    }

    @Override
    public void onClick(View view) {
        exit.finish();
    }
}
