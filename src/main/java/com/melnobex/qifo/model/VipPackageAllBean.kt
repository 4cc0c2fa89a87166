package com.melnobex.qifo.model

import com.google.gson.annotations.SerializedName

/** Everything the member centre shows: benefits, VIP packages, diamond packages, banner. */
data class VipPackageAllBean(
    val tips: List<VipPowerBean>? = null,
    @SerializedName("package")
    val packageList: List<VipPackageBean>? = null,
    val coin: List<MemberPackageBean>? = null,
    val middle_banner: MemberPackageBean? = null
)
