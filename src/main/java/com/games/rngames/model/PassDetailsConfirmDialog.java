/*
 * Serializable holder of five display strings, filled by setters and read back by getters; being
 * Serializable, it can travel as a single Bundle or Intent extra.
 */
package com.games.rngames.model;

import java.io.Serializable;

/** The totals a bid screen hands its confirm dialog, as ready-made text. */
public class PassDetailsConfirmDialog implements Serializable {
    private String title;
    private String totalBid;
    /**
     * All amounts are kept as text, so any arithmetic on them must be done by the caller before
     * setting.
     */
    private String totalBidAmount;
    private String walletAmount;
    /**
     * afterWallet is stored exactly as given; nothing here derives it from walletAmount and
     * totalBidAmount, so the caller keeps the three consistent.
     */
    private String afterWallet;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalBid() {
        return totalBid;
    }

    public void setTotalBid(String totalBid) {
        this.totalBid = totalBid;
    }

    public String getTotalBidAmount() {
        return totalBidAmount;
    }

    public void setTotalBidAmount(String totalBidAmount) {
        this.totalBidAmount = totalBidAmount;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getAfterWallet() {
        return afterWallet;
    }

    public void setAfterWallet(String afterWallet) {
        this.afterWallet = afterWallet;
    }
}
