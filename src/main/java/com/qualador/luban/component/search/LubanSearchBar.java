/*
 * Builds a horizontal search bar in code and turns input events into calls on the registered
 * listeners. It has a back icon, a single-line input that stretches to fill the row, and a text
 * button. The search button and the keyboard's search or Enter action both go through search,
 * which closes the keyboard and reports the current text as a String. Every edit reports a text
 * change, and a non-empty edit also reports an auto search. Listeners live in fields and may be
 * replaced at any time; a null listener turns its event off.
 */
package com.qualador.luban.component.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar: a back button, the search input and a search button. Typing reports text changes
 * (and, for non-empty text, an auto search); the search button or the keyboard's search action
 * reports a search.
 */
public class LubanSearchBar extends LinearLayout {

    public interface OnSearchBarBackClickListener {
        void onBackClick(View view);
    }

    public interface OnSearchBarSearchListener {
        void onSearch(LubanSearchBar searchBar, String text);
    }

    public interface OnSearchBarAutoSearchListener {
        void onAutoSearch(LubanSearchBar searchBar, Editable editable);
    }

    public interface OnSearchBarTextChangeListener {
        void onTextChange(LubanSearchBar searchBar, Editable editable);
    }

    private final ImageView backView;
    private final EditText searchInput;
    private final TextView searchButton;
    private OnSearchBarSearchListener searchListener;
    private OnSearchBarAutoSearchListener autoSearchListener;
    private OnSearchBarTextChangeListener textChangeListener;

    public LubanSearchBar(Context context) {
        this(context, null);
    }

    public LubanSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp converted to pixels and rounded to the nearest pixel: density 1.33 gives 10.64,
        // which becomes 11.
        int padding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);

        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setPadding(padding, 0, padding, 0);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 makes the input take all the space left after the back icon and
        // the button.
        addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        searchButton = new TextView(context);
        searchButton.setPadding(padding, 0, padding, 0);
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchButton.setOnClickListener(v -> search());
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Treats the IME search action and a hardware Enter key alike.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // An Enter key sends a down and an up event. Searching only on down, or on an IME
                // action with no event, gives one search per press, while returning true consumes
                // both events.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                return true;
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including those made by setSearchText.
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(LubanSearchBar.this, s);
                }
                // Clearing the text reports a change but no auto search.
                if (autoSearchListener != null && s.length() > 0) {
                    autoSearchListener.onAutoSearch(LubanSearchBar.this, s);
                }
            }
        });
    }

    private void search() {
        // The keyboard closes even when no search listener is set.
        hideKeyboard();
        if (searchListener != null) {
            searchListener.onSearch(this, getSearchText().toString());
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    public CharSequence getSearchText() {
        return searchInput.getText();
    }

    public void setSearchText(String text) {
        searchInput.setText(text);
        // Puts the cursor after the new text.
        searchInput.setSelection(searchInput.getText().length());
    }

    public void setSearchHint(String hint) {
        searchInput.setHint(hint);
    }

    public void setSearchButtonText(String text) {
        searchButton.setText(text);
    }

    /** Focuses the input; with showKeyboard the soft keyboard is opened for it. */
    public void requestFocus(boolean showKeyboard) {
        searchInput.requestFocus();
        if (showKeyboard) {
            // Posted so the keyboard request runs later on the UI thread, after requestFocus has
            // returned.
            searchInput.post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    /** Closes the keyboard and clears the input's focus, then runs [search]. */
    public void doBeforeSearch(Runnable search) {
        // Does not call the search listener; the caller's runnable does the search.
        hideKeyboard();
        searchInput.clearFocus();
        search.run();
    }

    public void setOnSearchBarBackClickListener(OnSearchBarBackClickListener listener) {
        // A null listener clears the back icon's click handler.
        backView.setOnClickListener(listener == null ? null : listener::onBackClick);
    }

    public void setOnSearchBarSearchListener(OnSearchBarSearchListener listener) {
        this.searchListener = listener;
    }

    public void setOnSearchBarAutoSearchListener(OnSearchBarAutoSearchListener listener) {
        this.autoSearchListener = listener;
    }

    public void setOnSearchBarTextChangeListener(OnSearchBarTextChangeListener listener) {
        this.textChangeListener = listener;
    }
}
