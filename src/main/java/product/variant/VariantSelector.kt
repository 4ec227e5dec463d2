/*
 * Tracks which variant values are picked for a StandardProduct and works out which values stay
 * possible and which SKU the picks point to. setProduct initializes the product's variant data,
 * preselects the master product's values and computes the enabled flags. Each onValueSelected call
 * then updates selectedValues, recomputes isEnable and isSelect across all values, and returns the
 * resolved SKU id or -1. The isSelect flags on the VariantValue objects are shared state that is
 * kept in step with selectedValues.
 */
package product.variant

import com.pelnelia.android_v2.model.StandardProduct

class VariantSelector {


    // 选中的variantValue
    val selectedValues: MutableList<StandardProduct.VariantValue> by lazy { createSelectedList() }

    fun createSelectedList(): ArrayList<StandardProduct.VariantValue> {
        return ArrayList()
    }

    private var product: StandardProduct? = null


    /**
     * Returns the name of the first type, in order, that has none of its values in selectedValues;
     * it returns null when every type is covered or no product is set.
     */
    fun findUnselectedTypeName(): String? {
        val product = product ?: return null
        for (type in product.variantTypes) {
            var isTypeSelected = false
            for (value in type.variantValues) {
                if (selectedValues.contains(value)) {
                    isTypeSelected = true
                    break
                }
            }
            if (isTypeSelected)
                continue
            else
                return type.name
        }
        return null
    }


    /**
     * Intersects the SKU lists of the selected values, e.g. red {1,2} and M {2,3} leave {2}. When
     * every type has a pick, 2 is returned and becomes the master. Otherwise, a product with
     * exactly one product and a master falls back to the master's id.
     */
    fun resolveSkuId(): Int {
        val product = product ?: return -1

        var skuIdList = mutableListOf<Int>()
        selectedValues.forEach { variantValue ->
            if (skuIdList.isEmpty()) {
                skuIdList.addAll(variantValue.skuIdList)
            } else {
                skuIdList.retainAll(variantValue.skuIdList)
            }
        }

        return if (skuIdList.size == 1 && selectedValues.size == product.variantTypes.size) {
            selectMasterProductById(skuIdList[0])
            skuIdList[0]
        } else {
            if ((product.products?.size ?: 0) == 1 && product.masterProduct != null) {
                product.masterProduct?.id ?: -1
            } else {
                -1
            }
        }
    }


    /**
     * Selects each value whose SKU list contains the master's id and deselects the rest, keeping
     * selectedValues in step. When there is more than one product, every value after the first
     * match is deselected.
     */
    fun selectMasterVariants(product: StandardProduct) {

        product.masterProduct?.let { master ->
            var hasSelectedValue = false
            for (type in product.variantTypes) {
                for (value in type.variantValues) {
                    if (!hasSelectedValue && value.skuIdList.contains(master.getId())) {
                        value.isSelect = true
                        hasSelectedValue = (product.products?.size ?: 0) > 1
                        selectedValues.add(value)
                    } else {
                        value.isSelect = false
                        selectedValues.remove(value)
                    }
                }
            }
        }
    }

    /**
     * 选中Variant Value时调用
     */
    fun onValueSelected(value: StandardProduct.VariantValue?): Int {
        val product = product ?: return -1
        value ?: return -1

        // isSelect is read as the new state the caller has already set, and only one value per
        // typeIndex may stay selected.
        if (value.isSelect) {
            // 选中, 添加到列表, 当前和同类型的都要处理下
            selectedValues.add(value)

            val listIterator = selectedValues.iterator()
            while (listIterator.hasNext()) {
                val item = listIterator.next()
                if (item != value && item.typeIndex == value.typeIndex) {
                    item.isSelect = false
                    listIterator.remove()
                }
            }

        } else {
            // 取消选中, 从列表中移除
            selectedValues.remove(value)
        }

        // Re-enabling and disabling must happen before SKU resolution, because disabled values are
        // dropped from selectedValues.
        updateEnabledValues(product)
        // 选中该属性之后, 会不会选中了某一具体的SKU?
        return resolveSkuId()
    }

    /**
     * 选中或取消选中时, 更新可选和不可选的变量属性
     */
    fun updateEnabledValues(product: StandardProduct) {
        // For each value, its SKUs are intersected with picks of other types. For example, with
        // red {1,2} picked, M {2,3} keeps {2} and stays enabled, while L {4} ends up empty and is
        // disabled and deselected.
        for (type in product.variantTypes ?: return) {
            for (value in type.variantValues) {
                val skuIdList = mutableListOf<Int>()
                skuIdList.addAll(value.skuIdList)
                for (selectedValue in selectedValues) {
                    // type相同的不处理
                    if (selectedValue.typeIndex == type.index) continue
                    skuIdList.retainAll(selectedValue.skuIdList)
                    // Once the intersection is empty, no further pick can refill it, so the loop
                    // stops.
                    if (skuIdList.isEmpty()) break
                }

                if (skuIdList.isEmpty()) {
                    // 没有可用的sku, 则value置为不可选, 不选中
                    value.isEnable = false
                    value.isSelect = false
                } else {
                    value.isEnable = true
                }
            }
        }

        // 移除当前选中列表中isSelect==false的元素

        val listIterator = selectedValues.iterator()
        // Values deselected above, by being disabled, leave selectedValues here.
        while (listIterator.hasNext()) {
            val value = listIterator.next()
            if (!value.isSelect) {
                listIterator.remove()
            }
        }
    }

    fun selectMasterProductById(masterProductId: Int) {
        product?.let {
            it.products.forEach { product ->
                if (product.getId() == masterProductId) {
                    it.setMasterProduct(product)
                    // This return exits selectMasterProductById itself, not just the lambda, so
                    // only the first matching product becomes the master.
                    return
                }
            }
        }
    }

    fun setProduct(p: StandardProduct) {
        // bindProduct receives the new product directly, because the product field is assigned
        // only after it.
        bindProduct(p)
        product = p
    }

    fun bindProduct(product: StandardProduct?) {
        product ?: return
        product.initVariantData()
        selectMasterVariants(product)
        updateEnabledValues(product)
    }

}
