/*
 * One Runnable type whose kind picks one of several unrelated tasks against a target object. The
 * tasks are: invalidating a menu, draining a pending fully-drawn report, collapsing a toolbar's
 * expanded view, hiding a tooltip, flushing queued text-input commands, loading emoji metadata,
 * writing a profile, tearing down a tracker, registering an observer, settling a side sheet, and
 * scripting a WebView. The target must match the type its kind expects. Kind 2 and any value
 * outside 0 to 12 fall through to the WebView branch.
 */
package androidx.activity;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.Closeable;

import base.Unit;
import checks.ObjectRef;
import checks.StringUtils;
import collection.MutableVector;
import dragging.ViewDragHelper;
import room.InvalidationTracker;
import room.MultiInstanceInvalidationClient;
import room.RoomTask;
import tasks.InlineExecutor;
import textinput.InputMethodController;
import textinput.TextInputService;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public TaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The three changes happen while the tracker lock is held, so other holders of that lock see
    * them together. Any throwable, including a checked one from close, is rethrown without being
    * wrapped.
    */
   private final void releaseResources() {
      try {
         InvalidationTracker tracker = (InvalidationTracker)this.target;
         synchronized(tracker.trackerLock) {
            tracker.initialized = false;
            tracker.observedTableTracker.resetTriggerState();
            Closeable statement = tracker.cleanupStatement;
            if (statement != null) {
               statement.close();
               Unit unit = Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      MenuItemImpl expandedItem = null;
      switch(kind) {
      case 0:
         ((ComponentActivity)this.target).invalidateMenu();
         return;
      case 1:
         // Runs the pending runnable at most once and then clears it; if it throws, the field
         // stays set.
         ComponentActivity.ReportFullyDrawnExecutorImpl executor = (ComponentActivity.ReportFullyDrawnExecutorImpl)this.target;
         Runnable pending = executor.mRunnable;
         if (pending != null) {
            pending.run();
            executor.mRunnable = null;
         }

         return;
      // Either a missing presenter or no expanded item makes this a no-op.
      case 3:
         Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar)this.target).mExpandedMenuPresenter;
         if (presenter != null) {
            expandedItem = presenter.mCurrentExpandedItem;
         }

         if (expandedItem != null) {
            expandedItem.collapseActionView();
         }

         return;
      case 4:
         ((TooltipCompatHandler)this.target).hide();
         return;
      case 5:
         // Drains the whole queue in one pass. Ordinal 0 sets both flags true, and ordinal 1 sets
         // both false. Ordinals 2 and 3 set only the keyboard flag, to whether the command is
         // ShowKeyboard, unless the latest start-flag change came from ordinal 1. For example,
         // ShowKeyboard followed by ordinal 1 hides the keyboard and then restarts input. An empty
         // queue leaves both flags null, so no call is made.
         TextInputService inputService = (TextInputService)this.target;
         inputService.frameCallback = null;
         ObjectRef<Boolean> startInput = new ObjectRef<>();
         ObjectRef<Boolean> showKeyboard = new ObjectRef<>();
         MutableVector queue = inputService.commandQueue;
         int size = queue.size;
         if (size > 0) {
            Object[] commands = queue.content;
            int index = 0;

            // collapse the queued commands into one start/stop and one show/hide decision
            do {
               TextInputService.TextInputCommand command = (TextInputService.TextInputCommand)commands[index];
               int ordinal = command.ordinal();
               if (ordinal != 0) {
                  if (ordinal == 1) {
                     showKeyboard.element = startInput.element = Boolean.FALSE;
                  } else if ((ordinal == 2 || ordinal == 3) && !StringUtils.areEqual(startInput.element, Boolean.FALSE)) {
                     showKeyboard.element = command == TextInputService.TextInputCommand.ShowKeyboard;
                  }
               } else {
                  showKeyboard.element = startInput.element = Boolean.TRUE;
               }
            } while(++index < size);
         }

         queue.clear();
         // The restart runs before the show or hide when the start flag is true, and after it when
         // the flag is false; at most one of the two restarts runs.
         if (StringUtils.areEqual(startInput.element, Boolean.TRUE)) {
            inputService.inputMethodManager.restartInput();
         }

         Boolean show = showKeyboard.element;
         if (show != null) {
            boolean visible = show;
            InputMethodController controller = inputService.inputMethodManager;
            if (visible) {
               controller.showSoftInput();
            } else {
               controller.hideSoftInput();
            }
         }

         if (StringUtils.areEqual(startInput.element, Boolean.FALSE)) {
            inputService.inputMethodManager.restartInput();
         }

         return;
      case 6:
         ((FontRequestEmojiCompatConfig.FontRequestMetadataLoader)this.target).createMetadata();
         return;
      case 7:
         ProfileInstaller.writeProfile((Context)this.target, new InlineExecutor(3), ProfileInstaller.EMPTY_DIAGNOSTICS, false);
         return;
      // Never returns normally: a non-null target raises ClassCastException, and a null one goes
      // on to the parameter check and then a thrown null.
      case 8:
         ActivityUtilsKt.requireNull(this.target);
         StringUtils.checkParameter((Object)null, "this$0");
         throw null;
      case 9:
         this.releaseResources();
         return;
      case 10:
         MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient)this.target;
         StringUtils.checkParameter(client, "this$0");
         InvalidationTracker.Observer observer = client.observer;
         if (observer == null) {
            StringUtils.throwUninitialized("observer");
            throw null;
         }

         client.invalidationTracker.addObserver(observer);
         return;
      // Never returns normally; after the parameter check, throwing null raises
      // NullPointerException.
      case 11:
         StringUtils.checkParameter((RoomTask)this.target, "this$0");
         throw null;
      case 12:
         SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker)this.target;
         tracker.isContinueSettlingRunnablePosted = false;
         SideSheetBehavior behavior = tracker.this$0;
         ViewDragHelper dragHelper = behavior.viewDragHelper;
         // While the drag helper still reports settling, it keeps settling toward the same target.
         // Once settling stops, the target state is applied only if the behavior's state is 2.
         if (dragHelper != null && dragHelper.continueSettling()) {
            tracker.continueSettlingToState(tracker.targetState);
         } else if (behavior.state == 2) {
            behavior.setStateInternal(tracker.targetState);
         }

         return;
      default:
         WebView webView = (WebView)this.target;
         int progress = app.cms.CmsWebViewClient.initialProgress;
         // The script adds a click handler to each img whose src starts with http and that has no
         // onclick yet. The handler calls previewImage on the page's imagelistner object with that
         // src; images that already have a handler keep it.
         webView.loadUrl("javascript: (function() {\n    var objs = document.getElementsByTagName(\"img\");\n    for (var i = 0; i < objs.length; i++) {\n       if(objs[i].src.startsWith(\"http\") && objs[i].onclick == null){\n           objs[i].onclick = function() {\n               window.imagelistner.previewImage(this.src);\n           }\n       }\n   }\n})()");
         return;
      }
   }
}
