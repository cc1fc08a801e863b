package app.hospital

import com.velbetia.keeper.api.bean.hospital.HospitalInfo

// Maps every hospital item to the same "item" value
val HospitalItemKey: (HospitalInfo) -> Any = { "item" }
