/*
 * Forwards each attach of the view to the owner's handleAttach, along with the stored handler and
 * the fixed value 10; detach events do nothing.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final AttachOwner owner;
    public final AttachHandler attachHandler;

    public ViewAttachListener(AttachOwner owner, AttachHandler attachHandler) {
        this.owner = owner;
        this.attachHandler = attachHandler;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.owner.handleAttach(view, this.attachHandler, 10);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
