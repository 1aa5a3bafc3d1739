/*
 * Holds the wallet balance as an exact BigDecimal, read-only.
 */
package com.bridetor.common.model;

import java.math.BigDecimal;

/**
 * 我的钱包
 */
public class WalletModel {

    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
