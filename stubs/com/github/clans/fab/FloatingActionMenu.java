package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in (stubs/) for the FAB library's menu: a menu button that shows and hides its
 * FloatingActionButton children; a touch beside them closes an open menu when so set.
 */
public class FloatingActionMenu extends LinearLayout {

    private final Button menuButton;
    private boolean opened;
    private boolean closedOnTouchOutside;
    private c_2 toggleListener;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuButton = new Button(context);
        menuButton.setText("Menu");
        menuButton.setOnClickListener(v -> {
            if (opened) {
                a(true);
            } else {
                showButtons(true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showButtons(false);
    }

    /** Closes the menu. */
    public void a(boolean animate) {
        showButtons(false);
    }

    private void showButtons(boolean open) {
        opened = open;
        menuButton.setSelected(open);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                child.setVisibility(open ? VISIBLE : GONE);
            }
        }
    }

    public void setOnMenuToggleListener(c_2 listener) {
        toggleListener = listener;
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closedOnTouchOutside && opened) {
            a(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The listener of the menu's toggles. */
    public interface c_2 {
    }
}
