/*
 * Declares one call, monyToCard, that takes bank card fields, a charge amount string and a token.
 */
package com.branelix.park.presenter;

public interface IGetMyMontyPresenter {
    public void monyToCard(String userId,String cardNumber,String cardName,String cardType,
                           String cardBank,String charge,String token);
}
