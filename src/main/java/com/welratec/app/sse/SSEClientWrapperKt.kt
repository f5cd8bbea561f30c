package com.welratec.app.sse
