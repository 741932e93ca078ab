/*
 * Holds the editable details of a rent payment in six groups (resident, payer, rental, image
 * links, currency amounts and receiving bank), each a non-static inner class that the outer object
 * creates as soon as it is built. Callers read or replace whole groups through the getters and
 * setters, and write each group's public String fields directly. A group is null only if a setter
 * is handed null.
 */
package com.braredex.norbeza.model.bean;

public class PayrentModifyDataBean {
    /**
     * Field initializers run for every new instance, so each group starts as an empty object whose
     * Strings are null; creating these non-static inner classes here works because this outer
     * instance already exists.
     */
    public ChekchInPeopleInfo chekchInPeopleInfo = new ChekchInPeopleInfo();
    public PayerInfor payerInfor = new PayerInfor();
    public RentalInfor rentalInfor = new RentalInfor();
    public ImageUrl imageUrl = new ImageUrl();
    public CurrencyInfor currencyInfor = new CurrencyInfor(); //货币相关的信息
    /**
     * Exposed as getBankInfor and setBankInfor even though its type is PayrentBankInfor.
     */
    public PayrentBankInfor bankInfor = new PayrentBankInfor(); //接受银行信息

    public PayrentModifyDataBean() {
    }

    public ChekchInPeopleInfo getChekchInPeopleInfo() {
        return chekchInPeopleInfo;
    }

    /**
     * Replaces the whole group; passing null makes any later field access on this group throw
     * NullPointerException.
     */
    public void setChekchInPeopleInfo(ChekchInPeopleInfo chekchInPeopleInfo) {
        this.chekchInPeopleInfo = chekchInPeopleInfo;
    }

    public PayerInfor getPayerInfor() {
        return payerInfor;
    }

    public void setPayerInfor(PayerInfor payerInfor) {
        this.payerInfor = payerInfor;
    }

    public RentalInfor getRentalInfor() {
        return rentalInfor;
    }

    public void setRentalInfor(RentalInfor rentalInfor) {
        this.rentalInfor = rentalInfor;
    }

    public ImageUrl getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ImageUrl imageUrl) {
        this.imageUrl = imageUrl;
    }

    public CurrencyInfor getCurrencyInfor() {
        return currencyInfor;
    }

    public void setCurrencyInfor(CurrencyInfor currencyInfor) {
        this.currencyInfor = currencyInfor;
    }

    public PayrentBankInfor getBankInfor() {
        return bankInfor;
    }

    public void setBankInfor(PayrentBankInfor bankInfor) {
        this.bankInfor = bankInfor;
    }

    /**************************************************  inner class  **************************************************/
    public class CurrencyInfor {
        //货币相关的信息
        public String currency_fee;
        /**
         * All currency values are Strings, so arithmetic needs parsing first, and an unset value
         * is null rather than zero.
         */
        public String currency_amount;
        public String currency_deposit;
        public String sign;
        public String coupon_currency_price;
        public String coupon_price;
        public String full_account_currency_fee;
        public String currency_service_amount;
        public String currency_goldcoin_fees;
        public String house_price;
    }

    /**
     * Being non-static, a standalone instance needs an outer object, as in bean.new ImageUrl();
     * the same holds for every group here.
     */
    public class ImageUrl {
        //相关的图片链接地址
        public String card_img;
        public String passport_img;
        public String lease_contract;
        public String offer_img;
    }

    /**
     * Contract dates, room number, address and zipcode are raw Strings, and nothing here checks
     * their format.
     */
    public class RentalInfor {
        //租赁房屋相关的信息
        public String contract_start;
        public String contract_end;
        public String room_num;
        public String addr_detail;
        public String zipcode;
    }

    /**
     * The dialing code is kept apart from the number, in phone_code and phone.
     */
    public class PayerInfor {
        //付款人相关的个人信息
        public String name;
        public String email;
        public String phone_code;
        public String phone;
    }

    /**
     * Holds two name fields side by side, and id_no and passport_no as separate identity fields,
     * all null until written.
     */
    public class ChekchInPeopleInfo {
        //入住人相关的信息
        public String ch_name;
        public String en_name;
        public String id_no;
        public String phone_code;
        public String phone;
        public String email;
        public String school;
        public String passport_no;
    }

    /**
     * Has one field per bank routing scheme (ABA, SWIFT, IBAN, BIC, BSB), each null unless set, so
     * any subset may be filled.
     */
    public class PayrentBankInfor {
        public String payee_bank_aba_code;
        public String payee_bank_swift_code;
        public String payee_bank_iban_code;
        public String payee_bank_bic_code;
        public String payee_bank_bsb_code;
        public String payee_bank_account;
        public String payee_bank_address;
        public String payee_bank_name;
        public String payee_phonenumber;
        public String payee_email;
        public String payee_name;
        public String payee_address;
        public String payee_countrycode;
        public String payee_username;
    }

}
