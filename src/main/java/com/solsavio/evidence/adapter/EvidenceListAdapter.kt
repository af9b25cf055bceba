package com.solsavio.evidence.adapter

/** 未上传证据列表的适配器 (EvidenceListPresenter 以此名取用) */
typealias EvidenceListAdapter = ExtrasEvidenceAdapter
