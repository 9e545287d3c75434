/*
 * Static helpers that fill and compute purchase order fields. They derive price, tax, discount and
 * amount for a row, complete quantities and units and set receipt tolerance limits, and build and
 * rescale payment plan rows from a payment condition. They also pick a supplier's default contact
 * or partner supplier, read unit rounding settings, and look up a bill type's default business
 * type. initQty relies on getDesQtyConv, getPrecision and getPrecisionType. initPayCondition sets
 * the ispayrate flag that dealPayEntrys reads when it recomputes plan amounts from rates. No state
 * is shared between calls.
 */
package kd.mmc.om.common.botp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * 采购订单下推
 */
public class PurOrderBotpHelper {

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Divisor that turns percentage inputs (tax rate, discount rate, receipt rates, payment rates)
     * into fractions.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * 取价、税、折
     */
    public static Map<String, Object> getAmount(BigDecimal qty, boolean isTax, BigDecimal price, BigDecimal priceAndTax, BigDecimal taxRate,
                                     String discountType, BigDecimal discountRate, int settlePrecision, int settlePricePrecision) {

        // All four amounts start at zero and are returned as zero in any path that does not set
        // them. price and priceAndTax are returned as given unless a branch derives one from the
        // other.
        Map<String, Object> map = new HashMap<>();
        BigDecimal amount = ZERO;
        BigDecimal taxAmount = ZERO;
        BigDecimal discountAmount = ZERO;
        BigDecimal amountAndTax = ZERO;

        // taxRate arrives as a percentage and becomes a fraction below, e.g. 13 becomes 0.13; null
        // counts as zero tax.
        // 税率
        taxRate = taxRate == null ? ZERO : taxRate.divide(HUNDRED).setScale(10, RoundingMode.HALF_UP);

        // A null or zero quantity leaves every amount at zero but still returns the incoming
        // prices.
        if (qty == null || qty.compareTo(ZERO) == 0) {
            // 如果数量为空,则价税合计和来源下单价税合计为零
        }
        // 根据单价或含税单价取价、税和折
        else {
            // 有折扣时
            if (discountRate != null && !StringUtils.isBlank(discountType) && !"NULL".equals(discountType) && discountRate.compareTo(ZERO) != 0) {
                // 单据是否含税单价不等于单价, 单价得用前端取出来的
                if (isTax && priceAndTax != null && priceAndTax.compareTo(ZERO) != 0) {
                    // The tax-inclusive price drives the calculation here and the net price is
                    // derived from it, e.g. priceAndTax 113 at tax 0.13 gives 113 / 1.13 = 100 at
                    // the price precision.
                    price = priceAndTax.divide(ONE.add(taxRate), settlePricePrecision, RoundingMode.HALF_UP);
                    // 直接用含税单价算,再隐式算单价
                    if("A".equals(discountType)) {
                        // Type A is a percentage discount on the tax-inclusive gross, e.g. qty 2,
                        // priceAndTax 113, rate 10 gives discount 22.60 and amountAndTax 226 -
                        // 22.60 = 203.40.
                        discountRate = discountRate.divide(HUNDRED).setScale(10, RoundingMode.HALF_UP);
                        discountAmount = qty.multiply(priceAndTax).multiply(discountRate).setScale(settlePrecision, RoundingMode.HALF_UP);
                        amountAndTax = qty.multiply(priceAndTax).subtract(discountAmount).setScale(settlePrecision, RoundingMode.HALF_UP);
                    }else if("B".equals(discountType)) {
                        // Type B is a fixed discount per unit, e.g. qty 2, rate 5 gives discount
                        // 10 and amountAndTax 2 * (113 - 5) = 216. Any other type leaves
                        // amountAndTax at zero, so tax and amount come out zero too.
                        discountAmount = qty.multiply(discountRate).setScale(settlePrecision, RoundingMode.HALF_UP);
                        amountAndTax = qty.multiply(priceAndTax.subtract(discountRate)).setScale(settlePrecision, RoundingMode.HALF_UP);
                    }
                    // Tax is taken out of the inclusive total, e.g. 203.40 / 1.13 = 180, times
                    // 0.13 = 23.40, leaving amount 180.00; the intermediate division keeps 10
                    // decimals before the final rounding.
                    taxAmount = amountAndTax.divide(ONE.add(taxRate),10, RoundingMode.HALF_UP).multiply(taxRate).setScale(settlePrecision,RoundingMode.HALF_UP);
                    amount = amountAndTax.subtract(taxAmount).setScale(settlePrecision,RoundingMode.HALF_UP);
                }
                else if (price != null && price.compareTo(ZERO) != 0) {
                    // Net-price path: the tax-inclusive price is rebuilt from the net price, e.g.
                    // 100 * 1.13 = 113, and returned even though the amounts below start from the
                    // net price.
                    priceAndTax = price.multiply(ONE.add(taxRate)).setScale(settlePricePrecision, RoundingMode.HALF_UP);
                    // 拿通过单价算的含税单价算,再隐式算单价
                    if("A".equals(discountType)) {
                        discountRate = discountRate.divide(HUNDRED,10, RoundingMode.HALF_UP);
                        // The type A discount amount is taken on the tax-inclusive price while the
                        // amount uses the net price, e.g. qty 2, price 100, rate 10 gives discount
                        // 2 * 113 * 0.10 = 22.60 and amount 2 * 100 * 0.90 = 180.00.
                        discountAmount = qty.multiply(priceAndTax).multiply(discountRate).setScale(settlePrecision, RoundingMode.HALF_UP);
                        amount = qty.multiply(price).multiply(ONE.subtract(discountRate)).setScale(settlePrecision,RoundingMode.HALF_UP);
                    }else if("B".equals(discountType)) {
                        discountAmount = qty.multiply(discountRate).setScale(settlePrecision, RoundingMode.HALF_UP);
                        // Type B takes the per-unit discount off the net price, e.g. qty 2, price
                        // 100, rate 5 gives amount 190 and discount 10.
                        amount = qty.multiply(price.subtract(discountRate)).setScale(settlePrecision,RoundingMode.HALF_UP);
                    }
                    // Tax is added on top of the net amount here, e.g. 180 * 0.13 = 23.40 and
                    // total 203.40.
                    taxAmount = amount.multiply(taxRate).setScale(settlePrecision,RoundingMode.HALF_UP);
                    amountAndTax = amount.add(taxAmount).setScale(settlePrecision,RoundingMode.HALF_UP);
                }
            }
            // 无折扣时
            else {
                // 单据是否含税单价不等于单价, 单价得用前端取出来的
                if (isTax && priceAndTax != null && priceAndTax.compareTo(ZERO) != 0) {
                    // Same split as the discounted inclusive path without a discount, e.g. qty 2
                    // at 113 gives total 226.00, tax 226 / 1.13 * 0.13 = 26.00 and amount 200.00.
                    price = priceAndTax.divide(ONE.add(taxRate), settlePricePrecision, RoundingMode.HALF_UP);
                    // 直接用含税单价算,再隐式算单价
                    amountAndTax = qty.multiply(priceAndTax).setScale(settlePrecision, RoundingMode.HALF_UP);
                    taxAmount = amountAndTax.divide(ONE.add(taxRate),10, RoundingMode.HALF_UP).multiply(taxRate).setScale(settlePrecision,RoundingMode.HALF_UP);
                    amount = amountAndTax.subtract(taxAmount).setScale(settlePrecision,RoundingMode.HALF_UP);
                }
                else if (price != null && price.compareTo(ZERO) != 0) {
                    // Net-price path without discount, e.g. qty 2 at 100 and tax 0.13 gives
                    // priceAndTax 113, amount 200, tax 26, total 226. If neither price is usable,
                    // every amount stays zero.
                    priceAndTax = price.multiply(ONE.add(taxRate)).setScale(settlePricePrecision, RoundingMode.HALF_UP);
                    amount = qty.multiply(price).setScale(settlePrecision, RoundingMode.HALF_UP);
                    taxAmount = amount.multiply(taxRate).setScale(settlePrecision, RoundingMode.HALF_UP);
                    amountAndTax = amount.add(taxAmount).setScale(settlePrecision, RoundingMode.HALF_UP);
                }
            }
        }

        // The map keys are the lower-case field names the caller writes back to the row.
        map.put("price", price);
        map.put("priceandtax", priceAndTax);
        map.put("amount", amount);
        map.put("discountamount", discountAmount);
        map.put("taxamount", taxAmount);
        map.put("amountandtax", amountAndTax);

        return map;
    }

    /**
     * 初始化数量
     */
    public static void initQty(DynamicObject billentry) {

        // 物料
        DynamicObject material = billentry.getDynamicObject("material");
        // Without a material or its master record the row is left untouched, including its receipt
        // limits.
        if (material == null) {
            return;
        }
        DynamicObject materialmaster = material.getDynamicObject("masterid");
        if (materialmaster == null) {
            return;
        }

        // 单位
        DynamicObject unit = billentry.getDynamicObject("unit");
        // 数量
        BigDecimal qty = billentry.getBigDecimal("qty");

        // 基本单位
        DynamicObject baseunit = billentry.getDynamicObject("baseunit");
        // 基本数量
        BigDecimal baseqty = billentry.getBigDecimal("baseqty");

            // 数量或单位为0处理
        if ((qty != null && qty.compareTo(ZERO) != 0) && (baseqty != null && baseqty.compareTo(ZERO) != 0)) {
            // 数量、基本数量 正常不做处理
        }
        else if ((qty != null && qty.compareTo(ZERO) != 0) || (baseqty != null && baseqty.compareTo(ZERO) != 0)) {
            // 获取默认单位
            if (baseunit == null) {
                // Missing units are defaulted and written back only when exactly one quantity is
                // filled: the base unit from the material master, the unit from the material's
                // purchase unit.
                baseunit = materialmaster.getDynamicObject("baseunit");
                billentry.set("baseunit", baseunit);
            }
            if (unit == null) {
                unit = material.getDynamicObject("purchaseunit");
                billentry.set("unit", unit);
            }

            // Returning here also skips the receipt tolerance step below.
            if (unit == null || baseunit == null) {
                // 未设置单位,跳过单位换算
                return;
            }

            // 根据数量或基本数量换算.
            if (qty == null || qty.compareTo(ZERO) == 0) {
                // 根据基本数量换数量.
                qty = getDesQtyConv((Long)materialmaster.getPkValue(), baseunit, baseqty, unit);
                // Fills whichever quantity is empty by converting the other one between the two
                // units. The result is zero when no conversion record exists.
                billentry.set("qty", qty);
            }
            else if (baseqty == null || baseqty.compareTo(ZERO) == 0) {
                // 根据数量换基本数量.
                baseqty = getDesQtyConv((Long)materialmaster.getPkValue(), unit, qty, baseunit);
                billentry.set("baseqty", baseqty);
            }
        }
        // else:数量、单位都没填, 以前不会提示数量必填。本次升级不对该交互做处理

        BigDecimal receiverateup = billentry.getBigDecimal("receiverateup");        //上收货率
        BigDecimal receiveratedown = billentry.getBigDecimal("receiveratedown");    //下收货率

        // Limits are kept as they are when the row already has both rates non-zero. They are also
        // skipped when either quantity is still missing or zero, which covers rows where neither
        // quantity was ever filled.
        if ((receiverateup != null && receiveratedown != null && receiverateup.compareTo(ZERO) != 0 && receiveratedown.compareTo(ZERO) != 0)
                || qty == null || baseqty == null || qty.compareTo(ZERO) == 0 || baseqty.compareTo(ZERO) == 0){
            return;
        }

        // 计算收货上下限数量
        boolean iscontrolqty = material.getBoolean("iscontrolqty"); // 收货超额控制 1、启用 0、禁用
        if (iscontrolqty){

            // With control enabled the rates always come from the material and overwrite the row's
            // own rates.
            receiverateup = material.getBigDecimal("receiverateup");
            receiveratedown = material.getBigDecimal("receiveratedown");

            if (receiverateup == null || receiveratedown == null) {
                return;
            }

            // unit and baseunit can still be null here when both quantities were filled from the
            // start. In that case getPrecision gives 10 decimals and getPrecisionType gives
            // half-up.
            int precision = getPrecision(unit);
            int precisionAccount = getPrecisionType(unit);
            int base_precision = getPrecision(baseunit);
            int base_precisionAccount = getPrecisionType(baseunit);

            // 上收货率（1+上收货率） * 数量
            BigDecimal up = ONE.add(receiverateup.divide(HUNDRED,10, RoundingMode.HALF_UP));
            // e.g. qty 100 with an upper rate of 5 gives up = 1.05 and a limit of 105. A lower
            // rate of 3 gives 0.97 and 97, each rounded with the unit's precision and rounding
            // mode.
            BigDecimal receiveqtyup = qty.multiply(up).setScale(precision, precisionAccount);
            // 下收货率（1-下收货率） * 数量
            BigDecimal down = ONE.subtract(receiveratedown.divide(HUNDRED, 10,RoundingMode.HALF_UP));
            BigDecimal receiveqtydown = qty.multiply(down).setScale(precision, precisionAccount);

            // 收货基本上下限需求：
            // 收货基本上限取基本数量 * （1+上收货率）对基本数量的小数点根据基本数量的精度进行截断
            // 收货基本下限同理
            BigDecimal receivebaseqtyup = baseqty.multiply(up).setScale(base_precision, base_precisionAccount);
            // Base limits use the same factors but the base unit's precision and rounding.
            BigDecimal receivebaseqtydown = baseqty.multiply(down).setScale(base_precision, base_precisionAccount);

            billentry.set("iscontrolqty", Boolean.TRUE);

            billentry.set("receiverateup", receiverateup);
            billentry.set("receiveratedown", receiveratedown);

            billentry.set("receiveqtyup", receiveqtyup);
            billentry.set("receiveqtydown", receiveqtydown);

            billentry.set("receivebaseqtyup", receivebaseqtyup);
            billentry.set("receivebaseqtydown", receivebaseqtydown);
        }else {
            // Without control the receipt window collapses to the ordered quantity itself, both
            // upper and lower.
            billentry.set("iscontrolqty", Boolean.FALSE);

            billentry.set("receiveqtyup", qty);
            billentry.set("receiveqtydown", qty);

            billentry.set("receivebaseqtyup", baseqty);
            billentry.set("receivebaseqtydown", baseqty);
        }
    }

    /**
     * 根据付款条件初始化付款计划
     */
    public static void initPayCondition(Long paycondition, DynamicObject bill){
        // Loads the payment condition record of type bd_paycondition by id through the cache; an
        // unknown id does nothing.
        DynamicObject payConditionObj = BusinessDataServiceHelper.loadSingleFromCache(paycondition,"bd_paycondition");
        if (payConditionObj != null){

            DynamicObjectCollection payplanentrys = bill.getDynamicObjectCollection("purbillentry_pay");
            // Only an existing but empty plan is filled, so rows a user already entered are never
            // replaced.
            if (payplanentrys == null || payplanentrys.size() != 0) {
                return;
            }

            String basis = payConditionObj.getString("basis");	// 金额分配依据
            DynamicObjectCollection entitys = payConditionObj.getDynamicObjectCollection("entry");	//付款条件分录
            if (entitys == null || entitys.size() <= 0) {
                return;
            }
            // Basis B copies each condition line's fixed amount and marks the bill as not
            // rate-based. Every other basis is handled as rate-based below.
            if ("B".equals(basis)){
                for (int i = 0; i < entitys.size(); i++) {
                    DynamicObject payplanentry = payplanentrys.addNew();

                    DynamicObject entity = entitys.get(i);
                    payplanentry.set("payname", entity.get("itemname"));	// 付款条件项名称
                    payplanentry.set("isprepay", entity.get("ispre"));	// 预付
                    payplanentry.set("payamount", entity.get("amount"));
                }
                bill.set("ispayrate", Boolean.FALSE);
            }else {
                // The bill's tax-inclusive total (including freight) must already be set for
                // rate-based amounts to be filled.
                BigDecimal totalAllAmount = bill.getBigDecimal("totalallamount");	// 价税合计(含运费)
                for (int i = 0; i < entitys.size(); i++) {
                    DynamicObject payplanentry = payplanentrys.addNew();

                    DynamicObject entity = entitys.get(i);
                    payplanentry.set("payname", entity.get("itemname"));	// 付款条件项名称
                    payplanentry.set("isprepay", entity.get("ispre"));		// 预付
                    
                    BigDecimal payRate = (BigDecimal)entity.get("rate");	// 比例
                    BigDecimal payAmount = null;
                    if (totalAllAmount != null && payRate != null) {
                        // 金额 = 价税合计(含运费)*比例/100
                       payAmount = totalAllAmount.multiply(payRate.divide(HUNDRED));
                    }
                    payplanentry.set("payrate", payRate);
                    payplanentry.set("payamount", payAmount);
                }
                // This flag later makes dealPayEntrys recompute and round every rate-based amount.
                bill.set("ispayrate", Boolean.TRUE);		//按付款比例
            }
        }
    }

    /**
     * 分配金额
     */
    public static void dealPayEntrys(DynamicObject bill, int settlePrecision) {
        // A null or empty plan has nothing to allocate.
        DynamicObjectCollection payEntrys = bill.getDynamicObjectCollection("purbillentry_pay");
        if (payEntrys == null){
            return;
        }

        if (payEntrys.isEmpty()) {
            return;
        }

        // 计划付款金额累计
        BigDecimal sumPayamount = BigDecimal.ZERO;
        // 本位币价税合计
        BigDecimal totalAmountAndTax = bill.getBigDecimal("totalallamount");
        // 是否按比例付款
        boolean isPayRate = bill.getBoolean("ispayrate");

        // 按付款比例：比例合计等于100时最后一行取剩余金额
        BigDecimal sumPayRate = BigDecimal.ZERO;
        // Running totals are kept across rows so the last row can absorb rounding.
        for (int i = 0; i < payEntrys.size(); i++) {
            DynamicObject payEntry = payEntrys.get(i);
            // 付款金额按比例计算
            if (isPayRate) {
                // A row with no rate keeps its existing amount and is left out of both running
                // sums.
                BigDecimal payRate = payEntry.getBigDecimal("payrate");
                if (payRate != null) {
                    sumPayRate = sumPayRate.add(payRate);
                    // 若到最后一条分录且比例合计为100时, 分录金额=本位币价税合计-计划付款金额累计合计
                    BigDecimal payAmount = BigDecimal.ZERO;
                    // When the last row brings the rates to exactly 100, it takes the remainder
                    // instead of its own share. For example, total 0.10 at 2 decimals with rates
                    // 25, 25, 50 gives 0.03, 0.03 and then 0.10 - 0.06 = 0.04 rather than 0.05, so
                    // the plan sums to the total. compareTo ignores scale, so 100.00 also matches.
                    if (i == payEntrys.size() - 1 && HUNDRED.compareTo(sumPayRate) == 0) {
                        payAmount = totalAmountAndTax.subtract(sumPayamount);
                    } else {
                        payAmount = totalAmountAndTax.multiply(payRate.divide(HUNDRED));
                    }
                    payAmount = payAmount.setScale(settlePrecision,RoundingMode.HALF_UP);
                    payEntry.set("payamount", payAmount);
                    sumPayamount = sumPayamount.add(payAmount).setScale(settlePrecision,RoundingMode.HALF_UP);
                }
            }
            // 计划付款日：有付款条件时取当前日期
            DynamicObject paycondition = (DynamicObject) bill.get("paycondition");
            if (paycondition != null){
                payEntry.set("paydate", new Date());
            }
        }
    }

    /**
     * 数量转换
     */
    public static BigDecimal getDesQtyConv(Long materialmasterid, DynamicObject srcUnit, BigDecimal qty, DynamicObject desUnit) {
        // Converts qty from srcUnit into desUnit; initQty also calls it
        // the other way round. Missing inputs, no conversion record or a zero denominator give
        // zero. Identical units return qty unrounded.
        if (materialmasterid == null || srcUnit == null || desUnit == null || (qty == null)) {
            return ZERO;
        }

        // The same unit on both sides needs no conversion record.
        if (srcUnit.getPkValue().equals(desUnit.getPkValue())) {
            return qty;
        }

        BigDecimal desQty = ZERO;

        // The conversion record is looked up per material master and unit pair.
        DynamicObject muConv = BaseDataServiceHelper.getMUConv(materialmasterid, (Long)srcUnit.getPkValue(), (Long)desUnit.getPkValue());
        if (muConv != null) {
            int numerator = muConv.getInt("numerator");
            int denominator = muConv.getInt("denominator");
            if (denominator != 0) {
                int unitPrecision = desUnit.getInt("precision");
                int unitPrecisionAccount = desUnit.getInt("precisionaccount");
                int unitPrecisionType = BigDecimal.ROUND_HALF_UP;
                // Rounding codes match getPrecisionType: 2 truncates, 3 rounds up, and anything
                // else rounds half-up.
                if (unitPrecisionAccount == 2) {
                    unitPrecisionType = BigDecimal.ROUND_DOWN;
                }else if(unitPrecisionAccount == 3) {
                    unitPrecisionType = BigDecimal.ROUND_UP;
                }
                // e.g. numerator 12, denominator 1 and qty 2 give 24, rounded to the target unit's
                // precision.
                desQty = qty.multiply(new BigDecimal(numerator)).divide(new BigDecimal(denominator), unitPrecision, unitPrecisionType);
            }
        }
        return desQty;
    }

    /**
     * 获取供应商的默认联系人
     */
    public static DynamicObject getDefaultLinkMan(DynamicObject supplier) {
        // A supplier without contact rows has no default contact.
        DynamicObjectCollection linkmans = supplier.getDynamicObjectCollection("entry_linkman");
        if (linkmans == null || linkmans.isEmpty()) {
            return null;
        }
        DynamicObject defaultLinkMan = null;
        // The first valid row flagged as default wins. Failing that, the first valid row is used,
        // and null is returned when every row is invalid.
        for (DynamicObject linkman : linkmans) {
            boolean isdefault_linkman = linkman.getBoolean("isdefault_linkman");
            boolean invalid = linkman.getBoolean("invalid");
            if (isdefault_linkman && !invalid) {
                defaultLinkMan = linkman;
                break;
            } else if (defaultLinkMan == null && !invalid){
                defaultLinkMan = linkman;
            }
        }
        return defaultLinkMan;
    }

    /**
     * 获取供应商孖展信息
     * @param supplier 主供应商
     * @param otherSupplierKey 要获取的孖展供应商字段标识
     * @return DynamicObject
     */
    public static DynamicObject getOtherSupplier(DynamicObject supplier, String otherSupplierKey) {
        if (supplier == null) {
            return null;
        }
        // An explicitly set partner supplier in the given field is returned as is, with no further
        // checks.
        DynamicObject otherSupplier = supplier.getDynamicObject(otherSupplierKey);
        // 如果被孖展了，就直接拿被孖展的供应商信息
        if (otherSupplier != null) {
            return otherSupplier;
        }
        // 如果没孖展，还需要判断传过来的结算孖展是否由当前供应商管理
        String bizfunction = supplier.getString("bizfunction");
        if (StringUtils.isBlank(bizfunction)) {
            return null;
        }
        // Each partner field has its own hold flag and code in bizfunction, checked with contains.
        // The supplier stands in for itself only when the code is present and the flag is off.
        switch (otherSupplierKey) {
            case "deliversupplierid":
                if (supplier.getBoolean("purchasehold") || !bizfunction.contains("1")) {
                    return null;
                }
                break;
            case "invoicesupplierid":
                if (supplier.getBoolean("invoicehold") || !bizfunction.contains("2")) {
                    return null;
                }
                break;
            case "receivingsupplierid":
                if (supplier.getBoolean("payhold") || !bizfunction.contains("3")) {
                    return null;
                }
                break;
            // Any other field key returns the supplier itself once bizfunction is not blank.
            default:
                break;
        }

        return supplier;
    }

    /**
     * 获取单位精度
     */
    public static int getPrecision(DynamicObject unit) {
        // A null unit falls back to 10 decimal places.
        int precision = 10;
        if (unit != null) {
            precision = unit.getInt("precision");
        }
        return precision;
    }

    /**
     * 获取单位计算方式
     */
    public static int getPrecisionType(DynamicObject unit) {
        int precisionType = BigDecimal.ROUND_HALF_UP;
        // Reads the rounding code as text. A blank value, "1" or any unknown code gives half-up,
        // and the result is the int mode that setScale(int, int) takes.
        if (unit != null && StringUtils.isNotBlank(unit.get("precisionaccount"))) {
            String precisionAccount = unit.getString("precisionaccount");
            switch (precisionAccount) {
                case "1":// 四舍五入
                    precisionType = BigDecimal.ROUND_HALF_UP;
                    break;
                case "2":// 直接舍弃
                    precisionType = BigDecimal.ROUND_DOWN;
                    break;
                case "3":// 只进不舍
                    precisionType = BigDecimal.ROUND_UP;
                    break;
                default:
                    break;
            }
        }
        return precisionType;
    }

    /**
     * 获取单据类型默认的业务类型
     */
    public static DynamicObject getDefaultBizType(DynamicObject billType) {
        DynamicObject bizType = null;
        // Reads the bill-type parameter of the purchase order form for this bill type. The result
        // is null when no parameter is stored, and also when the parameter has no business type.
        Object billTypeParam =
                SystemParamServiceHelper.getBillTypeParameter("pm_purorderbill", "pm_billtypeparameter", (Long)billType.getPkValue());
        if (billTypeParam != null) {
            DynamicObject billTypeParamObj = (DynamicObject)billTypeParam;
            bizType = billTypeParamObj.getDynamicObject("biztype");
        }

        return bizType;
    }


}
