/*
 * Decides which single memory-or-junk card the dashboard may show, and removes the shown one once
 * its condition stops holding. The checks read the session count and clean timestamps from
 * AppPreferences, per-slot flags from NewSessionStore and the pro flag from FeatureGate. All but
 * the two first-run checks also require that no memory-or-junk card is already in the adapter, so
 * those checks never admit a second one. updateCards finds the card on screen, maps it to a type
 * from 8 to 15 and re-runs the matching rule through isCardEnabled. When the rule fails, it
 * removes the card and calls reorderCards, which moves ad banners among the top four items. The
 * adapter's item list is shared, mutable state and is edited in place.
 */
package com.mitavio.booster.presentation.main;

import android.content.Context;

import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.presentation.main.adapter.CardAdapter;
import com.mitavio.booster.presentation.main.cards.DashboardFirstJunkCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardFirstMemoryCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardJunk24hCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardJunkCleanCardView;
import com.mitavio.booster.presentation.main.cards.DashboardManageAppsCardView;
import com.mitavio.booster.presentation.main.cards.DashboardManageWhatsAppCardView;
import com.mitavio.booster.presentation.main.cards.DashboardMemory24hCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardMemoryCleanCardView;
import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.ads.AdBannerEvent;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class CardRules {

  /**
   * Used by FeatureGate and, for card type 8 in updateCards, cast to MainActivity so the first
   * junk card can be added.
   */
  private final Context context;
  private CardAdapter cardAdapter;
  private AppPreferences preferences;
  private final NewSessionStore appState;

  public CardRules(Context context, CardAdapter cardAdapter, AppPreferences preferences,
      NewSessionStore appState) {
    this.context = context;
    this.cardAdapter = cardAdapter;
    this.preferences = preferences;
    this.appState = appState;
  }

  /**
   * True only while no memory clean timestamp is stored (0) and fewer than five sessions have been
   * counted. For example, a count of 4 gives true and a count of 5 gives false. Null preferences
   * give false.
   */
  public boolean isFirstMemoryCheckDue() {
    return preferences != null && preferences.getLastMemoryCleanTimestamp() == 0L
        && preferences.getSessionCount() < 5L;
  }

  /**
   * Same rule as the memory check but keyed on the junk timestamp, so the two first-run cards
   * expire independently of each other.
   */
  public boolean isFirstJunkCheckDue() {
    return preferences != null && preferences.getLastMemoryJunkTimestamp() == 0L
        && preferences.getSessionCount() < 5L;
  }

  /**
   * Each of these checks needs no memory-or-junk card in the adapter, and each passes its own
   * fixed slot number to isNewSession. isCardEnabled repeats the same slot checks without the
   * visibility test, for a card that is already shown.
   */
  public boolean isMemoryCleanAllowed() {
    return !hasVisibleCard() && appState.isNewSession(1);
  }

  public boolean isJunkCleanAllowed() {
    return !hasVisibleCard() && appState.isNewSession(2);
  }

  public boolean isManageAppsAllowed() {
    return !hasVisibleCard() && appState.isNewSession(3);
  }

  /**
   * Also false once pro is unlocked. A timestamp that was never stored counts as elapsed, so a
   * user who has never cleaned qualifies at once.
   */
  public boolean isMemory24hCheckDue() {
    return !hasVisibleCard() && !FeatureGate.isProUnlocked(context, preferences)
        && appState.isNewSession(4) && isOneDayElapsed(
        preferences.getLastMemoryCleanTimestamp());
  }

  public boolean isJunk24hCheckDue() {
    return !hasVisibleCard() && !FeatureGate.isProUnlocked(context, preferences)
        && appState.isNewSession(5) && isOneDayElapsed(
        preferences.getLastMemoryJunkTimestamp());
  }

  public boolean isManageWhatsAppAllowed() {
    return !hasVisibleCard() && appState.isNewSession(6);
  }

  /**
   * Zero means never recorded and counts as elapsed. Otherwise at least 86,400,000 ms must have
   * passed: a timestamp exactly one day old gives true, and one a millisecond newer gives false. A
   * future timestamp makes the difference negative, which gives false.
   */
  private boolean isOneDayElapsed(long lastTime) {
    return lastTime == 0 || Calendar.getInstance().getTimeInMillis() - lastTime
        >= TimeUnit.DAYS.toMillis(1);
  }

  /**
   * Returns the position of the first item the adapter classes as a memory or junk card, or -1
   * when there is none.
   */
  private int findCardIndex() {
    int index = -1;
    for (CardItem item : cardAdapter.getItems()) {
      if (cardAdapter.isMemoryOrJunkCard(item.getCard())) {
        index = cardAdapter.getItems().indexOf(item);
        break;
      }
    }
    return index;
  }

  // Maps the visible card to its type: 8..15, or 0 when unknown
  private int getCardType() {
    int type = 0;
    // Requires that hasVisibleCard returned true, because with no matching card findCardIndex
    // yields -1 and get(-1) throws IndexOutOfBoundsException. updateCards keeps this order.
    Object card = cardAdapter.getItems().get(findCardIndex()).getCard();
    if (card instanceof DashboardFirstMemoryCheckCardView) {
      type = 8;
    } else if (card instanceof DashboardFirstJunkCheckCardView) {
      type = 9;
    } else if (card instanceof DashboardMemoryCleanCardView) {
      type = 10;
    } else if (card instanceof DashboardJunkCleanCardView) {
      type = 11;
    } else if (card instanceof DashboardManageAppsCardView) {
      type = 12;
    } else if (card instanceof DashboardMemory24hCheckCardView) {
      type = 13;
    } else if (card instanceof DashboardJunk24hCheckCardView) {
      type = 14;
    } else if (card instanceof DashboardManageWhatsAppCardView) {
      type = 15;
    }
    return type;
  }

  /**
   * Does nothing when no card matches. Otherwise it removes the card and redraws the whole list,
   * because every later position shifts by one.
   */
  private void removeCard() {
    int index = findCardIndex();
    if (index > -1) {
      cardAdapter.getItems().remove(index);
      cardAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Only lists of four or more items are touched, and only the first ad banner found in positions
   * 0 to 3 moves, by one step. For example, [ad, A, B, C] becomes [A, ad, B, C]. An ad at 1 moves
   * to 2 only when hasProCardAtTop is true. An ad at 2 moves up to 1 only when it is false. An ad
   * at 3 moves to 2 only when it is true.
   */
  public void reorderCards() {
    if (cardAdapter.getItems().size() >= 4) {
      if (cardAdapter.getItems().get(0).getCard() instanceof AdBannerEvent) {
        Collections.swap(cardAdapter.getItems(), 0, 1);
        cardAdapter.notifyItemMoved(0, 1);
      } else if (cardAdapter.getItems().get(1).getCard() instanceof AdBannerEvent) {
        if (cardAdapter.hasProCardAtTop()) {
          Collections.swap(cardAdapter.getItems(), 1, 2);
          cardAdapter.notifyItemMoved(1, 2);
        }
      } else if (cardAdapter.getItems().get(2).getCard() instanceof AdBannerEvent) {
        if (!cardAdapter.hasProCardAtTop()) {
          Collections.swap(cardAdapter.getItems(), 1, 2);
          cardAdapter.notifyItemMoved(1, 2);
        }
      } else if (cardAdapter.getItems().get(3).getCard() instanceof AdBannerEvent) {
        if (cardAdapter.hasProCardAtTop()) {
          Collections.swap(cardAdapter.getItems(), 2, 3);
          cardAdapter.notifyItemMoved(2, 3);
        }
      }
    }
  }

  /**
   * Same scan as findCardIndex, but it only reports whether such a card exists.
   */
  private boolean hasVisibleCard() {
    boolean hasVisibleCard = false;
    for (CardItem item : cardAdapter.getItems()) {
      if (cardAdapter.isMemoryOrJunkCard(item.getCard())) {
        hasVisibleCard = true;
        break;
      }
    }

    return hasVisibleCard;
  }

  /**
   * Only the first memory-or-junk card is examined. Type 0, an unrecognised card, reaches the
   * default branch and stays in place.
   */
  public void updateCards() {
    if (hasVisibleCard()) {
      final int type = getCardType();
      switch (type) {
        case 8:
          // The first memory card hands over to the first junk card while that one is still due.
          // reorderCards runs only when no new card is being added.
          if (!isFirstMemoryCheckDue()) {
            removeCard();
            if (isFirstJunkCheckDue()) {
              MainActivity activity = (MainActivity) context;
              if (activity != null) activity.addFirstJunkCard();
            } else {
              reorderCards();
            }
          }
          break;
        case 9:
          if (!isFirstJunkCheckDue()) {
            removeCard();
            reorderCards();
          }
          break;
        case 10:
          if (!isCardEnabled(10)) {
            removeCard();
            reorderCards();
          }
          break;
        case 11:
          if (!isCardEnabled(11)) {
            removeCard();
            reorderCards();
          }
          break;
        case 12:
          if (!isCardEnabled(12)) {
            removeCard();
            reorderCards();
          }
          break;
        case 13:
          if (!isCardEnabled(13)) {
            removeCard();
            reorderCards();
          }
          break;
        case 14:
          if (!isCardEnabled(14)) {
            removeCard();
            reorderCards();
          }
          break;
        case 15:
          if (!isCardEnabled(15)) {
            removeCard();
            reorderCards();
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Re-evaluates a card type's show condition without the hasVisibleCard test, which would always
   * be true for the card being examined. Types outside 8 to 15 give false.
   */
  private boolean isCardEnabled(int cardType) {
    boolean isEnabled = false;
    switch (cardType) {
      case 8:
        isEnabled = isFirstMemoryCheckDue();
        break;
      case 9:
        isEnabled = isFirstJunkCheckDue();
        break;
      case 10:
        isEnabled = appState.isNewSession(1);
        break;
      case 11:
        isEnabled = appState.isNewSession(2);
        break;
      case 12:
        isEnabled = appState.isNewSession(3);
        break;
      case 13:
        isEnabled = !FeatureGate.isProUnlocked(context, preferences)
            && appState.isNewSession(4) && isOneDayElapsed(
            preferences.getLastMemoryCleanTimestamp());
        break;
      case 14:
        isEnabled = !FeatureGate.isProUnlocked(context, preferences)
            && appState.isNewSession(5) && isOneDayElapsed(
            preferences.getLastMemoryJunkTimestamp());
        break;
      case 15:
        isEnabled = appState.isNewSession(6);
        break;
    }
    return isEnabled;
  }
}
