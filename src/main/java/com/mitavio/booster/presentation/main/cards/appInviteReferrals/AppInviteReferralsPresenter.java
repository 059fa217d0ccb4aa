/*
 * Decides what the referral card shows and runs the invite and unlock flows as chained calls
 * scheduled through the CallScheduler. The stored referral count decides both the display and the
 * button action, with 3 as the unlock threshold. Invite flow: requestReferralCode loads a code,
 * looks up invite info for it and asks the view to open a link; the later invite result adds the
 * invited contacts to the stored count and saves the record. Unlock flow, at 3 or more: the code
 * is loaded, its info is fetched and written, and on completion the main screen is refreshed and
 * its pro items hidden.
 */
package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.CacheRecordProvider;
import com.mitavio.booster.cache.providers.CacheWriter;
import com.mitavio.booster.cache.providers.KeyLookupProvider;
import com.mitavio.booster.cache.providers.StringQueryProvider;
import com.mitavio.booster.data.source.model.AppRecord;
import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;

public class AppInviteReferralsPresenter extends ProgressPresenter<AppInviteReferralsPresenter.AppInviteReferralsView> {

  public interface AppInviteReferralsView extends Presenter.View {
    void setupCard();
    void animateReferrals(int referralCount);
    void inviteFriends();
    void openPlayStore();
    void setLoading(boolean isLoading);
    void showInviteDialog();
    void openLink(String link);
    void showNotEnoughInvitations();
    void refreshMainScreen();
    void notifyMainScreen();
  }

  private final BoolToStringProvider promoCodeUseCase;
  private final KeyLookupProvider referralCodeUseCase;
  private final CacheRecordProvider invitationsUseCase;
  private final StringQueryProvider referralInfoUseCase;
  private final CacheWriter referralUnlockUseCase;
  private final CallScheduler executor;
  /**
   * Last count passed to updateReferralCount and read by onActionClicked. It is 0 before any
   * update, so the button then invites.
   */
  private int referralCount;
  /**
   * Set only when the promo-code lookup succeeds; while it is null, onContactsInvited saves
   * nothing.
   */
  private AppRecord inviteInfo;
  private String referralCode;

  public AppInviteReferralsPresenter(CallScheduler executor,
      BoolToStringProvider promoCodeUseCase, KeyLookupProvider referralCodeUseCase,
      CacheRecordProvider invitationsUseCase,StringQueryProvider referralInfoUseCase,
      CacheWriter referralUnlockUseCase) {
    this.executor = executor;
    this.promoCodeUseCase = promoCodeUseCase;
    this.referralCodeUseCase = referralCodeUseCase;
    this.invitationsUseCase = invitationsUseCase;
    this.referralInfoUseCase = referralInfoUseCase;
    this.referralUnlockUseCase = referralUnlockUseCase;
  }

  public void updateReferralCount(int referralCount) {
    this.referralCount = referralCount;

    // Example: 2 animates two icons; 3 or more switches to the unlocked card and starts the unlock
    // chain; 0 or a negative count does nothing.
    if (referralCount >= 1 && referralCount < 3) {
      getView().animateReferrals(referralCount);
    } else if (referralCount >= 3) {
      getView().setupCard();
      executor.schedule(promoCodeUseCase.build(false), new ReferralCodeSubscriber(true));
    }
  }

  public void onActionClicked() {
    if (referralCount < 3) {
      getView().inviteFriends();
    } else {
      getView().openPlayStore();
    }
  }

  public void requestReferralCode(){
    getView().setLoading(true);

    // false makes the loaded code go to the promo lookup instead of the unlock chain.
    executor.schedule(promoCodeUseCase.build(false), new ReferralCodeSubscriber(false));
  }

  public void onContactsInvited(boolean sendStatus, String[] arrayContactsIds) {
    getView().setLoading(false);

    // Invite results of other screens reach this card too; it counts only after its own link.
    if (sendStatus && inviteInfo != null) {
      // Example: a stored version code of 1 plus 2 invited ids makes 3, so no warning is shown; 1
      // plus 1 makes 2, which warns but is still saved.
      int contactsInvited = arrayContactsIds != null ? arrayContactsIds.length : 0;
      int totalInvitations = inviteInfo.getVersionCode() + contactsInvited;
      if (totalInvitations < 3){
        getView().showNotEnoughInvitations();
      }
      executor.schedule(
          invitationsUseCase.build(new CacheRecordProvider.CacheRecord(referralCode, inviteInfo.getPackageName(), totalInvitations)),
          new PostSubscriber<>());
    }
  }

  private class PromoCodeSubscriber extends PostSubscriber<AppRecord>{
    @Override public void onNext(AppRecord appRecord) {
      super.onNext(appRecord);

      onPromoCodeLoaded(appRecord);
    }

    private void onPromoCodeLoaded(AppRecord appRecord) {
      // Kept so onContactsInvited can add to its count and reuse its package name when the invite
      // result arrives.
      inviteInfo = appRecord;
      getView().openLink("tb://app.publisher.example/view/promoCode/" + appRecord.getPackageName());
    }

    /**
     * A failed lookup ends loading and shows the invite dialog instead of opening a link.
     */
    @Override public void onError(Throwable e) {
      super.onError(e);

      getView().setLoading(false);
      getView().showInviteDialog();
    }
  }

  private class ReferralCodeSubscriber extends PostSubscriber<String>{

    private final boolean isInviteFlow;

    private ReferralCodeSubscriber(boolean isInviteFlow) {
      this.isInviteFlow = isInviteFlow;
    }

    @Override public void onNext(String referralCode) {
      super.onNext(referralCode);

      onReferralCodeLoaded(referralCode);
    }

    private void onReferralCodeLoaded(final String referralCode) {
      // Kept on the presenter so onContactsInvited can save the record under this code.
      AppInviteReferralsPresenter.this.referralCode = referralCode;
      if (isInviteFlow){
        executor.schedule(
            referralInfoUseCase.build(referralCode),
            new PostSubscriber<SizeRecord>() {
              @Override public void onNext(SizeRecord info) {
                super.onNext(info);
                onSizeRecordLoaded(info);
              }
              private void onSizeRecordLoaded(final SizeRecord info) {
                CacheWriter.WriteRequest writeRequest = new CacheWriter.WriteRequest(referralCode, info);
                executor.schedule(referralUnlockUseCase.build(writeRequest), new PostSubscriber<Boolean>(){
                  // The main screen is refreshed only after the write completes, not on each
                  // emitted value.
                  @Override public void onCompleted() {
                    super.onCompleted();
                    getView().refreshMainScreen();
                    getView().notifyMainScreen();
                  }
                });
              }
            });
      } else {
        executor.schedule(referralCodeUseCase.build(referralCode), new PromoCodeSubscriber());
      }

    }

    /**
     * Both flows report a failed code load the same way: loading ends and the invite dialog is
     * shown.
     */
    @Override public void onError(Throwable e) {
      super.onError(e);

      getView().setLoading(false);
      getView().showInviteDialog();
    }
  }
}
